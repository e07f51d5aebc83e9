package com.zentario.mapuikit;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zentario.jmapandroidsdk.analytics_kit.AnalyticsEvent;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.BaseModel;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.jcore.JCore;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.rendering_engine.Transform;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.styles.JStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MapUiKit provides a collection of map UI features (compass, floor selector, search and popups)
 * that are rendered on top of the map stage of a JController instance.
 * <p>
 * An instance of this kit is created with a reference to a JController instance backed up by a
 * valid venue.
 */

public class MapUiKit {
    // --------------------------------------------------------------------------------------------
    // Constants
    // --------------------------------------------------------------------------------------------
    private static final int TYPE_PATH_TYPE = 2;

    private static final int TYPE_AMENITY = 1;

    private static final int TYPE_DESTINATION = 0;

    private static final int SEARCH_QUERY_THRESHOLD = 1;

    // --------------------------------------------------------------------------------------------
    // Core Refrences
    // --------------------------------------------------------------------------------------------
    private final JCore core;

    // --------------------------------------------------------------------------------------------
    // Controller Refrences
    // --------------------------------------------------------------------------------------------
    private final JController controller;

    private final Stage stage;

    // --------------------------------------------------------------------------------------------
    // Constants
    // --------------------------------------------------------------------------------------------
    private final int DEFAULT_MARGIN = 20;

    // Reference to context
    private final Context context;

    // Layouts
    // View used to contain all custom UI views on the map
    private RelativeLayout uiContainer;

    // Compass
    private Compass compass;
    private CompassOptions compassOptions;

    // Floor Selector
    private FloorSelector floorSelector;

    // Search
    private Search search;

    // Animations
    private Techniques animationIn;
    private Techniques animationOut;

    private boolean allowConcurrentPopups;

    private PopupDrawable popupDrawable;

    /**
     * Constructs a MapUiKit instance
     *
     * @param core       Reference to the JMap core
     * @param controller Reference to the JMap controller
     */

    public MapUiKit(JCore core, JController controller) {
        // Core fields
        this.core = core;
        this.controller = controller;

        // Controller fields
        this.stage = controller.getStage();

        // Miscellaneous
        this.context = controller.getContext();

        this.setupMapUIContainer();
    }

    /**
     * Adds a Compass to the map
     *
     * @param options The set of options the render the compass with
     * @return Compass The Compass created
     */
    public Compass renderCompass(final CompassOptions options) {
        if (options == null) {
            return null;
        }

        // Save reference to options
        compassOptions = options;

        // Check if it's a new instance
        boolean isNewInstance = false;

        // Check if compass is null
        if (compass == null) {
            // Set flag to new instance created
            isNewInstance = true;

            // Instantiate new compass
            compass = new Compass(context);
            compass.setId(R.id.map_ui_compass);
        }

        // Set options
        compass.setOptions(options);

        // Check default icons were changed
        if (options.icon == R.drawable.ic_compass && options.rotatedIcon != R.drawable.ic_rotated_compass) {
            options.icon = options.rotatedIcon;
        } else if (options.icon != R.drawable.ic_compass && options.rotatedIcon == R.drawable.ic_rotated_compass) {
            options.rotatedIcon = options.icon;
        }

        // Set icon
        compass.setImageResource(options.icon);

        // Create layout params for compass
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Set margins
        relativeParams.setMargins(DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN);

        // Apply rules for position
        relativeParams.addRule(options.position[0]);
        // position holds two RelativeLayout rule verbs, one per axis; both entries are read, so
        // the array needs at least two elements.
        relativeParams.addRule(options.position[1]);

        // Apply layout params
        compass.setLayoutParams(relativeParams);

        // The controller keeps a single rotate listener; this one replaces any set by renderPopup,
        // and renderPopup later replaces it, which is why both listeners update the compass and
        // the popup.
        controller.setOnRotateListener(new MapView.OnRotateListener() {
            @Override
            public void onRotateChanged(float rotation) {
                // Calculate change in rotation
                final float deltaRotation = rotation - compass.getRotation();

                // setRotation and setImageResource are views calls and must run on the UI thread;
                // the rotate callback may arrive on another thread.
                compass.post(new Runnable() {
                    @Override
                    public void run() {
                        // Check if we have to set rotated icon
                        if (compass.isCompassNorth) {
                            // Set icon to rotated
                            compass.setImageResource(options.rotatedIcon);

                            // Set flag to false
                            compass.isCompassNorth = false;
                        }

                        // Rotate the compass by the change
                        compass.setRotation(compass.getRotation() + deltaRotation);
                    }
                });

                if (popupDrawable != null) {
                    // The popup is turned the opposite way to the map so it stays upright on
                    // screen.
                    popupDrawable.setRotation(-rotation);
                }
            }
        });

        // Check if option for resetting rotation on tap
        if (options.resetRotationOnTap) {
            // Add listener to compass
            compass.setOnClickListener(new View.OnClickListener() {
                // The tap animates rotation to 0 over 500 ms; the icon goes back to north only
                // when the animation finishes, and not when it is interrupted.
                @Override
                public void onClick(View v) {
                    // Create new transformation object
                    Transform transform = new Transform();

                    // Reset rotation to north
                    transform.setRotate(0f);

                    // Create callback for rotation animation completion
                    MapView.OnAnimationCallback callback = new MapView.OnAnimationCallback() {
                        @Override
                        public void onAnimationComplete() {
                            // Animation has completed, set icon back to north point
                            // Post a delay onto the compass to reset its icon after animation
                            compass.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    compass.setImageResource(options.icon);
                                    compass.isCompassNorth = true;
                                }
                            }, 300L);
                        }

                        @Override
                        public void onAnimationInterrupted() {
                        }
                    };

                    // Animate to the new transform
                    controller.setMapTransform(transform,
                            500,
                            callback);
                }
            });
        }

        // Views are added only once; a repeat call restyles the existing compass, which is already
        // a child of the container.
        if (isNewInstance) {
            // Add compass to the UI container
            uiContainer.post(new Runnable() {
                @Override
                public void run() {
                    uiContainer.addView(compass);
                }
            });
        }

        // Return instance of compass
        return compass;
    }

    /**
     * Adds a Compass to the map with an empty options constructor
     *
     * @return Compass The Compass created
     */
    public Compass renderCompass() {
        return renderCompass(new CompassOptions());
    }

    /**
     * Renders a FloorSelector onto the map and associates it with the venue's floors
     *
     * @return FloorSelector The FloorSelector created
     */
    public FloorSelector renderFloorSelector(final FloorSelectorOptions options) {
        // If options are null, return null
        if (options == null) {
            return null;
        }

        // Register for analytics events (only once, the selector may be rendered again)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // New FloorSelector instance created flag
        boolean isNewInstance = false;

        // Check if floor selector is null
        if (floorSelector == null) {
            // Set flag to true
            isNewInstance = true;

            // Instantiate new floor selector
            floorSelector = new FloorSelector(context);
            floorSelector.setId(R.id.map_ui_floor_selector);

            // Follow the selector's window attachment for analytics events
            floorSelector.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!EventBus.getDefault().isRegistered(MapUiKit.this)) {
                        EventBus.getDefault().register(MapUiKit.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    EventBus.getDefault().unregister(MapUiKit.this);
                }
            });
        }

        // Apply options to floor selector
        floorSelector.setOptions(options);

        // Create layout params for floor selector
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Apply rules for position
        relativeParams.addRule(options.position[0]);
        relativeParams.addRule(options.position[1]);

        floorSelector.setLayoutParams(relativeParams);

        // Variable used to determine if floor select node is first or last child
        final LinearLayout floorContainer = new LinearLayout(context);
        floorContainer.setId(R.id.floor_container);
        boolean isLastChild = false;
        boolean isFirstChild = false;

        FrameLayout scrollView;
        // In vertical mode isFirstChild is set only for bottom alignment; in horizontal mode
        // isLastChild is set only for right alignment. Either flag puts the scroll view at index
        // 0, before the main button.
        if (options.vertical) {
            // Vertical abstract on the horizontal (top-bottom or bottom-top popup)
            scrollView = new ScrollView(context);

            // Set animations
            animationIn = Techniques.FadeInDown;
            animationOut = Techniques.FadeOutUp;

            // Set orientation of floor selector
            floorSelector.setOrientation(LinearLayout.VERTICAL);
            floorContainer.setOrientation(LinearLayout.VERTICAL);

            // Check if we have a bottom alignment
            if (options.position[1] == RelativeLayout.ALIGN_PARENT_BOTTOM) {
                // We're aligning at the bottom
                isFirstChild = true;
            }
        } else {
            scrollView = new HorizontalScrollView(context);

            // Set animations
            animationIn = Techniques.FadeInLeft;
            animationOut = Techniques.FadeOutLeft;

            // Set orientation of floor selector
            floorSelector.setOrientation(LinearLayout.HORIZONTAL);
            floorContainer.setOrientation(LinearLayout.HORIZONTAL);

            // Check if we have a right alignment
            if (options.position[0] == RelativeLayout.ALIGN_PARENT_RIGHT) {
                // We're aligning to the right
                isLastChild = true;
            }
        }

        // Set ID for scroll view
        scrollView.setId(R.id.scroll_view);
        // The floor list starts hidden; expandFloorSelector makes it visible before the fade-in,
        // and the fade-out hides it again.
        scrollView.setVisibility(View.INVISIBLE);
        final FrameLayout scrollViewFinal = scrollView;

        // Create linear params
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Set weight parameter
        linearParams.weight = 1;
        scrollView.setLayoutParams(linearParams);

        // Disable padding
        scrollView.setPadding(0, 0, 0, 0);
        // ScrollViews can only have one element, so a inner linear layout to hold buttons.
        // Add linear layout that holds floor buttons to floor selector.
        if (isNewInstance) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollViewFinal.addView(floorContainer);
                }
            });
        }

        // Add scroll view as a child
        if (!isFirstChild && !isLastChild) {
            if (isNewInstance) {
                floorSelector.addView(scrollView);
            }
        } else {
            if (isNewInstance) {
                floorSelector.addView(scrollView, 0);
            }

            // Check if is first chid
            if (isFirstChild) {
                // Set animations
                animationIn = Techniques.FadeInUp;
                animationOut = Techniques.FadeOutDown;
            } else {
                // Set animations
                animationIn = Techniques.FadeInRight;
                animationOut = Techniques.FadeOutRight;
            }
        }

        // Setup selected floor label button
        setupSelectedFloorButton(options);

        // Setup floor buttons
        if (isNewInstance) {
            // Floor buttons come from the building current at first render only; later calls do
            // not rebuild them.
            setupFloorButtons(floorContainer, options);
        }

        if (isNewInstance) {
            // Add floor selector to the UI container
            uiContainer.post(new Runnable() {
                @Override
                public void run() {
                    uiContainer.addView(floorSelector);
                }
            });
        }

        // Return instance of floor selector
        return floorSelector;
    }

    /**
     * Renders a FloorSelector onto the map
     *
     * @return FloorSelector The FloorSelector created
     */
    public FloorSelector renderFloorSelector() {
        return renderFloorSelector(new FloorSelectorOptions());
    }

    /**
     * Renders a search tool for the map
     *
     * @param searchOptions Options to display the search view
     */
    public Search renderSearch(final SearchOptions searchOptions) {
        if (searchOptions == null) {
            return null;
        }

        boolean isNewInstance = false;

        // Check if the searchview has been instantiated
        if (search == null) {
            // Create a new search object
            search = new Search(context);
            // The view is created once and kept; later calls reuse it and only reapply options,
            // listeners and layout.
            search.setId(R.id.map_ui_search);
            search.setIconified(false);
            search.clearFocus();

            // Set flag for new instance to true
            isNewInstance = true;
        }

        // Apply Options
        search.setOptions(searchOptions);

        // Set up search view rules
        search.setQueryHint(searchOptions.hint);

        // The search pool is built once from the venue, in the order destinations, amenities, path
        // types, and stored back into the options; a caller-supplied array is used as given and
        // never rebuilt on later calls.
        if (searchOptions.searchArray == null) {
            Destination[] destinations = controller.getActiveVenue().getDestinations().getAll();
            Amenity[] amenities = controller.getActiveVenue().getAmenities().getAll();
            PathType[] pathTypes = controller.getActiveVenue().getPathTypes().getAll();

            List<BaseModel> array = new ArrayList<>();

            // Add all venue models into a model array
            array.addAll(Arrays.asList(destinations));
            array.addAll(Arrays.asList(amenities));
            array.addAll(Arrays.asList(pathTypes));


            // Use optimized array op
            searchOptions.searchArray = new BaseModel[array.size()];
            // toArray fills the presized array because its length equals the list size, so no
            // second array is allocated.
            searchOptions.searchArray = array.toArray(searchOptions.searchArray);
        }

        // Make background
        search.setBackground(context.getDrawable(R.drawable.rounded_corner));

        // Create layout params for search
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Set margins
        relativeParams.setMargins(DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN);

        // Apply rules for position
        relativeParams.addRule(searchOptions.position);

        // Apply layout params
        search.setLayoutParams(relativeParams);

        // Customize the suggestion dropdown for search
        AutoCompleteTextView searchTextView = search.findViewById(R.id.search_src_text);
        // The threshold of 1 makes the dropdown open after the first typed character, matching the
        // check in onQueryTextChange.
        searchTextView.setThreshold(SEARCH_QUERY_THRESHOLD);

        // Keep the keyboard from using the fullscreen extract UI
        searchTextView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // Change default clear button behavior
        ImageView closeButton = search.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get reference to text view
                EditText searchTextView = search.findViewById(R.id.search_src_text);

                // Clear text in search view
                // Set query text to empty string without submitting
                searchTextView.setText("");
                // setQuery with submit false clears the text without firing onQueryTextSubmit.
                search.setQuery("", false);

                // Collapse the search
                search.onActionViewCollapsed();
                // Collapsing iconifies the view; setIconified(false) then keeps the search field
                // open instead of showing only the icon.
                search.setIconified(false);
                search.clearFocus();

                // Hide keyboard programatically
                hideKeyboard((Activity) context);

                // If there's a wayfinding path set, clear it's right away
                if (controller != null) {
                    controller.clearWayfindingPath();
                }

            }
        });

        // The suggestion adapter and listener are set in a posted runnable, so they exist only
        // after the message queue runs; a suggestion click cannot arrive before then.
        search.post(new Runnable() {
            @Override
            public void run() {
                // The adapter starts with a null cursor; FetchAutoCompleteSuggestionsTask later
                // swaps in a fresh cursor through changeCursor, which also closes the previous
                // one.
                search.setSuggestionsAdapter(new SimpleCursorAdapter(context,
                        android.R.layout.simple_list_item_1,
                        null,
                        new String[]{"suggest_text_1"},
                        new int[]{android.R.id.text1},
                        CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER));

                search.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
                    @Override
                    public boolean onSuggestionSelect(int position) {
                        return false;
                    }

                    @Override
                    public boolean onSuggestionClick(int position) {
                        // Handle click on search suggestion
                        // Decode column ID and type ID to obtain model object by ID and type
                        Cursor cursor = search.getSuggestionsAdapter().getCursor();
                        cursor.moveToPosition(position);
                        // Columns are read by position to match the MatrixCursor built in
                        // FetchAutoCompleteSuggestionsTask: 0 is _ID, 1 is the display text, 2 is
                        // the type tag.
                        int id = cursor.getInt(0);
                        int type = cursor.getInt(2);

                        // Call query handler with ID and type
                        BaseModel foundModel = null;

                        // Find object based on type
                        if (type == TYPE_DESTINATION) {
                            foundModel = controller.getActiveVenue().getDestinations().getById(id);
                        } else if (type == TYPE_AMENITY) {
                            foundModel = controller.getActiveVenue().getAmenities().getById(id);
                        } else if (type == TYPE_PATH_TYPE) {
                            foundModel = controller.getActiveVenue().getPathTypes().getById(id);
                        }

                        // Trigger callback
                        searchOptions.onItemClickListener.onItemClick(foundModel);
                        return false;
                    }
                });
            }
        });

        // Add query listener
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Handled if search view has enough number of characters
                boolean handled = query.length() >= SEARCH_QUERY_THRESHOLD;

                return handled;
            }

            @Override
            public boolean onQueryTextChange(String searchTerm) {
                if (searchTerm.length() >= SEARCH_QUERY_THRESHOLD) {
                    // A new task starts on every keystroke at or above the threshold, and nothing
                    // cancels the earlier ones, so results can come back out of order and the last
                    // to finish wins.
                    new MapUiKit.FetchAutoCompleteSuggestionsTask().execute(searchTerm);
                }

                return true;
            }
        });

        if (isNewInstance) {
            // Add search to the UI container
            uiContainer.post(new Runnable() {
                @Override
                public void run() {
                    uiContainer.addView(search);
                }
            });
        }
        return search;
    }

    /**
     * Render a PopupDrawable on the map
     * @param options Options used to build and place the popup
     * @return PopupDrawable The newly created popup drawable added to the current map
     */
    public PopupDrawable renderPopup (final PopupDrawableOptions options){
        if (options == null){
            return null;
        }

        // Unless concurrent popups are allowed, every custom drawable on every map's "Popups"
        // layer is cleared, not only earlier popups, before the new one is added.
        if (!allowConcurrentPopups){
            for (MapDrawable drawable : controller.getMapDrawables()){
                // Get reference to component layer
                MapLayer layer = drawable.getMapLayer("Popups");

                // Remove drawable if layer exists
                if (layer != null) {
                    layer.clearCustomDrawables();
                }
            }
        }
        // Create new popup drawable
        popupDrawable = new PopupDrawable(options);

        // Update values for provided options
        popupDrawable.setOptions(options);

        // Add drawable to the map using
        controller.addComponent(popupDrawable,
                options.map != null ? options.map : controller.getCurrentMap(),
                options.coordinates, "Popups");

        // Set initial rotation to match map rotation
        popupDrawable.setRotation(-controller.getMapView().getCurrentRotation());

        // This replaces the compass rotate listener set in renderCompass, so it must keep the
        // compass updating as well; it reads compassOptions, which renderCompass always sets
        // before creating the compass.
        controller.setOnRotateListener(new MapView.OnRotateListener() {
            @Override
            public void onRotateChanged(float rotation) {
                // Only the newest popup follows later rotations; older popups kept when concurrent
                // popups are allowed stay at the rotation they last had.
                popupDrawable.setRotation(-rotation);

                if (compass != null){
                    // Calculate change in rotation
                    final float deltaRotation = rotation - compass.getRotation();

                    compass.post(new Runnable() {
                        @Override
                        public void run() {
                            // Check if we have to set rotated icon
                            if (compass.isCompassNorth) {
                                // Set icon to rotated
                                compass.setImageResource(compassOptions.rotatedIcon);

                                // Set flag to false
                                compass.isCompassNorth = false;
                            }

                            // Rotate the compass by the change
                            compass.setRotation(compass.getRotation() + deltaRotation);
                        }
                    });
                }
            }
        });

        // Return the reference
        return popupDrawable;
    }

    public void setAllowConcurrentPopups(boolean allowConcurrentPopups) {
        this.allowConcurrentPopups = allowConcurrentPopups;
    }

    /**
     * Gets the uiContainer for this MapUiKit instance
     *
     * @return RelativeLayout The UI container that holds all custom MapUiKit elements
     */
    public RelativeLayout getUiContainer() {
        return uiContainer;
    }


    // --------------------------------------------------------------------------------------------

    /**
     * Sets up the selected floor button on the floor selector
     *
     * @param floorSelectorOptions User supplied options
     */
    private void setupSelectedFloorButton(FloorSelectorOptions floorSelectorOptions) {

        // Set current floor text on floor selector
        Floor activeFloor = controller.getCurrentFloor();

        // Get reference to main floor button
        final FloorButton mainFloorButton = floorSelector.findViewById(R.id.main_floor_button);
        mainFloorButton.setMain(true);

        styleButton(mainFloorButton,
                activeFloor,
                floorSelectorOptions.activeStyle,
                floorSelectorOptions.activeFontStyle);

        // Register listener to expand button in list
        mainFloorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of the main button records whether the list is expanded, so a
                // click toggles between expanding and collapsing.
                if (!mainFloorButton.isSelected()) {
                    // expand buttons if collapsed
                    expandFloorSelector();
                } else {
                    // collapse it otherwise
                    collapseFloorSelector();

                }
            }
        });
    }

    /**
     * Collapses the floor selector to show only the active floor
     */
    private void collapseFloorSelector() {
        // Update selected state of button
        FloorButton mainFloorButton = floorSelector.findViewById(R.id.main_floor_button);
        mainFloorButton.setSelected(false);

        // Play close animation
        FrameLayout scrollBar = floorSelector.findViewById(R.id.scroll_view);
        YoYo.with(animationOut)
                .duration(700)
                .playOn(scrollBar);
    }

    /**
     * Expands the floor selector to show all available floors
     */
    private void expandFloorSelector() {
        // Update selected state of button
        FloorButton mainFloorButton = floorSelector.findViewById(R.id.main_floor_button);
        mainFloorButton.setSelected(true);

        // Play open animation
        FrameLayout scrollBar = floorSelector.findViewById(R.id.scroll_view);
        scrollBar.setVisibility(View.VISIBLE);
        YoYo.with(animationIn)
                .duration(700)
                .playOn(scrollBar);
    }

    /**
     * Add floor buttons to floor selector
     * @param floorContainer Reference to LinearLayout container
     * @param floorSelectorOptions User supplied options
     */
    private void setupFloorButtons(final LinearLayout floorContainer, final FloorSelectorOptions floorSelectorOptions) {
        // Add a button for every floor of the current building
        for (Floor floor : controller.getCurrentBuilding().getFloors().getAll()) {
            // Create new floorButton
            final FloorButton floorButton = new FloorButton(context);

            styleButton(floorButton,
                    floor,
                    floorSelectorOptions.inactiveStyle,
                    floorSelectorOptions.inactiveFontStyle);

            floorContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Check if floor selector is aligned at the bottom or on the right hand side
                    if (floorSelectorOptions.position[1] == RelativeLayout.ALIGN_PARENT_BOTTOM ||
                            floorSelectorOptions.position[0] == RelativeLayout.ALIGN_PARENT_RIGHT) {
                        floorContainer.addView(floorButton, 0);
                    } else {
                        // Add button to floor selector
                        floorContainer.addView(floorButton);
                    }
                }
            });

            // Add on click listener
            floorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set text to button text
                    FloorButton mainButton = floorSelector.findViewById(R.id.main_floor_button);

                    //Update main button's text
                    mainButton.setText(floorButton.getText());

                    // Collapse floor selector
                    collapseFloorSelector();

                    // Get map associated with button and display it
                    controller.showMap(floor.getMap(), new JController.OnMapShownCallback() {
                        @Override
                        public void onBeforeMapShown(MapDrawable drawable) {

                        }

                        @Override
                        public void onError(String message) {

                        }

                        @Override
                        public void onMapShown() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Applies a JStyle instance onto the button
     *
     * @param button    Button to style
     * @param floor     Floor the button represents
     * @param jStyle    Style for the button background
     * @param fontStyle Style for the button text
     */
    private void styleButton(FloorButton button, Floor floor, JStyle jStyle, JStyle fontStyle) {
        // Set button map id
        button.setMapId(floor.getMap().getId());

        // Set background info as sufixed by user
        Drawable backgroundDrawable = button.getBackground();
        // Only shape, gradient and color backgrounds are recoloured; any other background keeps
        // its own look. The gradient stroke width is truncated to whole pixels.
        if (backgroundDrawable instanceof ShapeDrawable) {
            Paint paint = ((ShapeDrawable) backgroundDrawable).getPaint();
            paint.setColor(jStyle.getColor());
        } else if (backgroundDrawable instanceof GradientDrawable) {
            ((GradientDrawable) backgroundDrawable).setColor(jStyle.getColor());
            ((GradientDrawable) backgroundDrawable).setStroke((int) jStyle.getStrokeWidth(),
                    jStyle.getStrokeColor());
        } else if (backgroundDrawable instanceof ColorDrawable) {
            ((ColorDrawable) backgroundDrawable).setColor(jStyle.getColor());
        }

        // Set floor button text
        button.setText(floor.getShortName() != null ? floor.getShortName() : "");

        // Set style for text
        button.setTextColor(fontStyle.getColor());
        button.setTextSize(fontStyle.getTextSize());
    }

    /**
     * Initializes the uiContainer and sets the params of the layout
     */
    private void setupMapUIContainer() {
        uiContainer = new RelativeLayout(context);
        uiContainer.setId(R.id.map_ui_container);
        uiContainer.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
        );

        // The container is added in a posted runnable; every later addView on uiContainer is also
        // posted, so each runs after this one.
        stage.post(new Runnable() {
            @Override
            public void run() {
                // Add uiContainer to the map view
                stage.addView(uiContainer);
            }
        });
    }

    // --------------------------------------------------------------------------------------------
    // Events
    // --------------------------------------------------------------------------------------------

    /**
     * Allows the floor selector to listen to relevant analytics events
     *
     * @param analyticsEvent Event posted on the event bus
     */
    @Subscribe
    public void onEvent(AnalyticsEvent analyticsEvent) {
        if ("JMAP_CONTROLLER_MAP_SHOW".equals(analyticsEvent.getKey())) {
            // Map show event
            // Get current map id
            int currentMapId = Integer.valueOf(analyticsEvent.getData("mapId"));

            // Get map with id
            Map currentMap = controller.getActiveVenue().getMaps().getById(currentMapId);

            // Update the main floor button with the floor of the shown map
            final Floor floor;
            if (currentMap != null && (floor = controller.getCurrentBuilding().getFloors().getByMap(currentMap)) != null) {
                // floorSelector is used with no null check; events are received only after
                // renderFloorSelector registered, and that call has already created the selector.
                FloorButton mainButton = floorSelector.findViewById(R.id.main_floor_button);

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mainButton.setText(floor.getShortName());
                    }
                });
            }
        }
    }


    // -------------------------------------------------Search--------------------------------------------

    /**
     * Allows programatically hiding the keyboard
     * @param activity Reference to the active activity
     */
    private void hideKeyboard(Activity activity) {
        // Get reference to keyboard manager
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Get reference to current focused view
        View currentFocus = activity.getCurrentFocus();

        // Create new view if current focus is null
        if (currentFocus == null){
            // With no focused view a throwaway View is used; its window token is null, so the hide
            // request does nothing in that case.
            currentFocus = new View(activity);
        }

        if (inputMethodManager != null) {
            // Hide keyboard from windows
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Inner AsyncTask class to invisibly fetch suggestions for a search
     */
    private class FetchAutoCompleteSuggestionsTask extends AsyncTask<String, Void, Cursor> {
        private final String[] sAutocompleteColNames = new String[]{
                BaseColumns._ID, /* must include this column */
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                "type"
        };

        @Override
        protected Cursor doInBackground(String... params) {
            // Use JController to search for models that contain the substring
            Object[] models = JController.getObjectsInArrayByString(
                    search.getOptions().searchArray,
                    params[0].toLowerCase(),
                    null,
                    search.getOptions().maxResults);

            // Create a dummy cursor for the search suggestions widget
            MatrixCursor matrixCursor = new MatrixCursor(sAutocompleteColNames);
            String name;
            Integer type;

            // Add each models name to the cursor
            for (Object result : models) {
                // Every row gets the venue model's id plus a type tag; the tag is what lets
                // onSuggestionClick tell which venue collection to look the id up in, since ids
                // are only matched inside one collection.
                BaseModel model = (BaseModel) result;
                name = null;
                type = null;

                if (model instanceof Destination) {
                    // Get name of destination model
                    name = ((Destination) model).getName();

                    // Set type to DESTINATION
                    type = TYPE_DESTINATION;
                } else if (model instanceof Amenity) {
                    // Get name of amenity model
                    name = ((Amenity) model).getName();

                    // Set type to AMENITY
                    type = TYPE_AMENITY;
                } else if (model instanceof PathType) {
                    // Get name of path type model
                    name = ((PathType) model).getName();

                    // Set type to PATH_TYPE
                    type = TYPE_PATH_TYPE;
                }

                // Add query result to cursor
                Object[] objects = new Object[]{model.getId(), name, type};
                // Column order must stay id, name, type: onSuggestionClick reads the id from
                // column 0 and the type from column 2 by index, not by name.
                matrixCursor.addRow(objects);
            }

            return matrixCursor;
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            // Change search cursor data
            search.getSuggestionsAdapter().changeCursor(cursor);
        }
    }

}
