/*
 * Takes a venue from loading to its first shown floor in three steps. init starts the load on
 * JCore, start builds the JController once the venue arrives, and showDefaultFloor shows the
 * floor's map once the Stage's MapView has a size. JCore's results are posted through a
 * main-looper Handler, so start and the view work after it run on the main thread. core and
 * controller are set during these steps and stay null until then.
 */
package com.zentario.jmapandroidsdk.jmap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.jcore.JCore;
import com.zentario.jmapandroidsdk.jcore.JCoreOptions;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;

/**
 * Loads a venue and shows it on a Stage: init loads the venue with its default building, makes the
 * JController and shows the default floor once the Stage has a size, then calls onReady, or
 * onError with the reason when any step fails. Both are called on the main thread.
 */
public class JMap {

    private final Context context;
    private final JMapOptions options;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private JCore core;
    private JController controller;

    public JMap(Context context, JMapOptions options) {
        this.context = context;
        this.options = options;
    }

    public JCore getCore() {
        return core;
    }

    public JController getController() {
        return controller;
    }

    /**
     * The options' should… settings are read here, so they may be set after the JMap is made.
     */
    public void init(final OnMapInitCallback callback) {
        try {
            // A new JCore is made on every init, with default JCoreOptions.
            core = new JCore(options.getAuth(), context, options.getCustomerId(), options.getHost(), new JCoreOptions());
            if (options.shouldClearCacheData()) {
                // Runs before the venue is requested, and only when the option is set.
                core.clearAllCache();
            }
            core.populateVenueWithDefaultBuilding(options.getVenueId(), new JCore.OnVenueReadyCallback() {
                @Override
                public void onSuccess(final ActiveVenue venue) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            start(venue, callback);
                        }
                    });
                }

                @Override
                public void onError(final String errMsg) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(errMsg);
                        }
                    });
                }
            });
        } catch (RuntimeException e) {
            // A RuntimeException while starting the load is reported from within init itself, with
            // the venue id in the message.
            callback.onError("Can't load venue " + options.getVenueId() + ": " + e.getMessage());
        }
    }

    private void start(ActiveVenue venue, final OnMapInitCallback callback) {
        final Floor floor;
        try {
            // A failure while building the controller or finding the default floor is reported
            // with the exception's message.
            controller = new JController(context, venue, options);
            floor = controller.getCurrentBuilding().getDefaultFloor();
        } catch (RuntimeException e) {
            callback.onError(e.getMessage());
            return;
        }
        // Both the floor and its map must exist; otherwise the error names the venue.
        if (floor == null || floor.getMap() == null) {
            callback.onError("The default building of venue " + venue.getId() + " has no map to show.");
            return;
        }
        // The first map shown sets the zoom the map starts and stops at, from the view's size.
        MapView mapView = options.getStage().getMapView();
        if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            showDefaultFloor(floor, callback);
            return;
        }
        mapView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A layout pass that still leaves a zero size keeps the listener waiting.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    // Removed before showing, so later layout changes don't show the floor again.
                    view.removeOnLayoutChangeListener(this);
                    showDefaultFloor(floor, callback);
                }
            }
        });
    }

    private void showDefaultFloor(Floor floor, final OnMapInitCallback callback) {
        controller.showMap(floor.getMap(), new JController.OnMapShownCallback() {
            @Override
            public void onBeforeMapShown(MapDrawable mapDrawable) {
            }

            @Override
            public void onMapShown() {
                // onReady comes only after the map is shown, not when the venue is loaded.
                callback.onReady();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public interface OnMapInitCallback {
        void onReady();

        void onError(String message);
    }
}
