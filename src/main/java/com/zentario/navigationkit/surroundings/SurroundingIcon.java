package com.zentario.navigationkit.surroundings;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;

/**
 * An icon in view of a point: the icon, its layer, its angle from the gaze direction (degrees,
 * positive to the right) and its distance (map pixels).
 */
public class SurroundingIcon {

    private JIconDrawable icon;
    private String layerName;
    private float angle;
    /**
     * Map pixels from the definition's point, in the same units as its visual range.
     */
    private float distance;

    public void setIcon(JIconDrawable icon) {
        this.icon = icon;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
