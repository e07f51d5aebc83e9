package com.zentario.jmapandroidsdk.components;

import com.zentario.jmapandroidsdk.collections.WaypointCollection;

/**
 * The drawing of one floor: its size in map pixels, its geometry as an SVG document (one
 * {@code <g id="LayerName">} per map layer) and its waypoints.
 */
public class Map extends BaseModel {
    private float width;
    private float height;
    /**
     * Converts map pixels to millimetres: 1000 pixels at 2.5 mm per pixel are 2.5 m.
     */
    private float mmPerPixel;
    private String svgText;
    private WaypointCollection waypoints;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getMmPerPixel() {
        return mmPerPixel;
    }

    public String getSvgText() {
        return svgText;
    }

    /**
     * Unlike the other getters this one isn't defaulted, so it is null when the response has no
     * waypoints.
     */
    public WaypointCollection getWaypoints() {
        return waypoints;
    }
}
