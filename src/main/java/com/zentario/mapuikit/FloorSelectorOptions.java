package com.zentario.mapuikit;

import android.graphics.Color;

import com.zentario.jmapandroidsdk.styles.JStyle;

/**
 * Options for the floor selector element, filled with defaults that callers may override through
 * the setters.
 */
public class FloorSelectorOptions {

    /**
     * The default constructor used to provide default information in case the user doesn't
     * override these fields.
     */
    public FloorSelectorOptions() {
        // Defaults to position 11, 12 in vertical mode, with maxHeight left at 0 because no setter
        // or default assigns it.
        position = new int[2];
        position[0] = 11;
        position[1] = 12;

        vertical = true;

        // The active state draws white labels on a blue box, and the inactive state black labels
        // on a white box.
        activeStyle = new JStyle(Color.parseColor("#3e4eb8"));
        activeFontStyle = new JStyle(Color.WHITE);
        inactiveStyle = new JStyle(Color.WHITE);
        inactiveFontStyle = new JStyle(Color.BLACK);

    }

    /**
     * The position of the element.
     */
    int[] position;

    /**
     * The style used for the box bound representing the active state
     */
    JStyle activeStyle;

    /**
     * The style used for the font used to display floor labels in the active state
     */
    JStyle activeFontStyle;

    /**
     * The style used for the box bound representing the inactive state
     */
    JStyle inactiveStyle;

    /**
     * The style used for the font used to display floor labels in the inactive state
     */
    JStyle inactiveFontStyle;

    /**
     * Keeps track of the mode the building will display in.
     */
    boolean vertical;

    /**
     * The maximum height of the element.
     */
    int maxHeight;

    /**
     * @param position {@link #position}
     */
    public void setPosition(int[] position) {
        // Stored as passed without copying, so the caller and these options share one array.
        this.position = position;
    }

    /**
     * @param activeStyle {@link #activeStyle}
     */
    public void setActiveStyle(JStyle activeStyle) {
        // Each style setter stores the reference as given, so the same JStyle may end up shared
        // between states.
        this.activeStyle = activeStyle;
    }

    /**
     * @param activeFontStyle {@link #activeFontStyle}
     */
    public void setActiveFontStyle(JStyle activeFontStyle) {
        this.activeFontStyle = activeFontStyle;
    }

    /**
     * @param inactiveStyle {@link #inactiveStyle}
     */
    public void setInactiveStyle(JStyle inactiveStyle) {
        this.inactiveStyle = inactiveStyle;
    }

    /**
     * @param inactiveFontStyle {@link #inactiveFontStyle}
     */
    public void setInactiveFontStyle(JStyle inactiveFontStyle) {
        this.inactiveFontStyle = inactiveFontStyle;
    }

    /**
     * @param vertical {@link #vertical}
     */
    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
