package com.zentario.jmapandroidsdk.rendering_engine;

import android.graphics.PointF;

/**
 * A map camera: the point to centre (null keeps the current centre), the rotation in degrees and
 * the scale (0 means not set).
 */
public class Transform {

    private PointF translate;
    private float rotate;
    /**
     * 0 by default, which means not set.
     */
    private float scale;

    public PointF getTranslate() {
        return translate;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
