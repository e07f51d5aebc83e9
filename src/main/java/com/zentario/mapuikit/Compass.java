package com.zentario.mapuikit;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The compass icon MapUiKit shows over the map; isCompassNorth tells whether it shows the
 * north-up icon or the rotated one.
 */
public class Compass extends AppCompatImageView {

    /**
     * Starts true: a new compass counts as showing the north-up icon until set otherwise.
     */
    public boolean isCompassNorth = true;
    private CompassOptions options;

    public Compass(Context context) {
        super(context);
    }

    public void setOptions(CompassOptions options) {
        this.options = options;
    }
}
