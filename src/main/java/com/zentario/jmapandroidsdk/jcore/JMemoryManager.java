package com.zentario.jmapandroidsdk.jcore;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Holds the quality factor the renderer scales its bitmaps (labels, pins) by: 1, or 0.5 on a
 * low-memory device.
 */
public class JMemoryManager {
    private static final JMemoryManager INSTANCE = new JMemoryManager();

    /**
     * Stays 1 until init is called.
     */
    private float qualityFactor = 1f;

    public static JMemoryManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager keeps full quality.
        qualityFactor = manager != null && manager.isLowRamDevice() ? 0.5f : 1f;
    }

    public float getQualityFactor() {
        return qualityFactor;
    }
}
