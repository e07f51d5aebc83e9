package com.zentario.jmapandroidsdk.rendering_engine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view an app places in its layout to show a map: it holds the MapView, and UI kits add their
 * views on top of it.
 */
public class Stage extends FrameLayout {

    private MapView mapView;

    public Stage(Context context) {
        super(context);
        addMapView(context);
    }

    public Stage(Context context, AttributeSet attrs) {
        super(context, attrs);
        addMapView(context);
    }

    /**
     * Both constructors add the MapView first so views added later draw above it. It fills the
     * Stage.
     */
    private void addMapView(Context context) {
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MapView getMapView() {
        return mapView;
    }
}
