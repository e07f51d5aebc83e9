package com.zentario.navigationkit.surroundings;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;

/**
 * A shape in view of a point: the shape, its layer, its angle from the gaze direction (degrees,
 * positive to the right) and its distance (map pixels).
 */
public class SurroundingShape {

    private JShapeDrawable shape;
    private String layerName;
    private float angle;
    /**
     * Map pixels from the definition's point, in the same units as its visual range.
     */
    private float distance;

    /**
     * The shape as set. It is null until setShape is called.
     */
    public JShapeDrawable getShape() {
        return shape;
    }

    public void setShape(JShapeDrawable shape) {
        this.shape = shape;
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
