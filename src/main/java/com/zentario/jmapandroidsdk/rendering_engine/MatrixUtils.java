package com.zentario.jmapandroidsdk.rendering_engine;

import android.graphics.Matrix;

/**
 * Reads the scale and rotation out of a map transformation matrix made of scales, rotations and
 * translations.
 */
public class MatrixUtils {

    private MatrixUtils() {
    }

    /**
     * The scale along x, whatever the rotation.
     */
    public static float getScaleX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // With scale s and rotation θ, MSCALE_X is s·cosθ and MSKEW_Y is s·sinθ, so hypot gives s.
        // This assumes equal x and y scale and no skew.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * The rotation in degrees, in the sense of Matrix.postRotate, from -180 to 180.
     */
    public static float getRotDgrs(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // atan2 keeps the sign of the angle, which gives the -180 to 180 range.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }
}
