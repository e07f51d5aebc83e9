package com.zentario.mapuikit;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.styles.JStyle;

/**
 * Options for {@link PopupDrawable}
 */
@SuppressWarnings("unused")
public class PopupDrawableOptions {

    Map map;
    PointF coordinates;

    String titleText;
    String subText;
    String actionButtonText;

    JStyle titleTextStyle;
    JStyle subTextStyle;
    JStyle popupStyle;
    JStyle actionButtonStyle;
    JStyle actionButtonTextStyle;

    /**
     * Defaults to false, so the action button is hidden unless enabled.
     */
    boolean showActionButton;

    Object metaData;

    /**
     * Constructor / Default settings for {@link PopupDrawableOptions}
     *
     * @param text        Simple text if you only want to show the plain text and NO subtext
     * @param coordinates Coordinates on the map canvas
     */
    @SuppressWarnings("WeakerAccess")
    public PopupDrawableOptions(String text, PointF coordinates) {
        // Title text is not checked here; PopupDrawable needs it non-null.
        this.titleText = text;
        this.coordinates = coordinates;

        // These null checks always pass because fields start null; they fill every style with a
        // default that a setter can replace afterwards.
        if (titleTextStyle == null) {
            titleTextStyle = new JStyle();
            titleTextStyle.setAntiAlias(true);
            titleTextStyle.setColor(Color.BLACK);
        }

        if (subTextStyle == null) {
            subTextStyle = new JStyle();
            subTextStyle.setAntiAlias(true);
            subTextStyle.setColor(Color.BLACK);
        }

        if (popupStyle == null) {
            popupStyle = new JStyle();
            popupStyle.setAntiAlias(true);
            popupStyle.setColor(Color.WHITE);
        }

        if (actionButtonStyle == null) {
            actionButtonStyle = new JStyle();
            actionButtonStyle.setAntiAlias(true);
            // Action button fill colour defaults to a red parsed from hex.
            actionButtonStyle.setColor(Color.parseColor("#E7423E"));
        }

        if (actionButtonTextStyle == null) {
            actionButtonTextStyle = new JStyle();
            actionButtonTextStyle.setAntiAlias(true);
            actionButtonTextStyle.setColor(Color.WHITE);
            // PopupDrawable centres the button text on the box middle, so this style needs CENTER
            // alignment.
            actionButtonTextStyle.setTextAlign(Paint.Align.CENTER);
        }
    }

    /**
     * Set the map of the popup
     *
     * @param map {@link Map}
     */
    public void setMap(Map map) {
        this.map = map;
    }

    /**
     * Set the title text
     *
     * @param titleText title text
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Set the title style
     *
     * @param titleTextStyle title style
     */
    public void setTitleTextStyle(JStyle titleTextStyle) {
        this.titleTextStyle = titleTextStyle;
    }

    /**
     * Set the sub text of the popup
     *
     * @param subText sub text
     */
    public void setSubText(String subText) {
        this.subText = subText;
    }

    /**
     * Set the sub text style of the popup
     *
     * @param subTextStyle Sub text style
     */
    public void setSubTextStyle(JStyle subTextStyle) {
        this.subTextStyle = subTextStyle;
    }

    /**
     * Set if action button should be shown
     * @param showActionButton true / false
     */
    public void setShowActionButton(boolean showActionButton) {
        this.showActionButton = showActionButton;
    }

    /**
     * Set action button style
     * @param actionButtonStyle {@link JStyle}
     */
    public void setActionButtonStyle(JStyle actionButtonStyle) {
        this.actionButtonStyle = actionButtonStyle;
    }

    /**
     * Set action button text
     * @param actionButtonText Text
     */
    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    /**
     * Set action button text style
     * @param actionButtonTextStyle {@link JStyle}
     */
    public void setActionButtonTextStyle(JStyle actionButtonTextStyle) {
        this.actionButtonTextStyle = actionButtonTextStyle;
    }

    /**
     * Set popup style
     * @param popupStyle {@link JStyle}
     */
    public void setPopupStyle(JStyle popupStyle) {
        this.popupStyle = popupStyle;
    }

    /**
     * Get the meta data on the drawing object
     *
     * @return {@link Object} set as meta data
     */
    public Object getMetaData() {
        return metaData;
    }

    /**
     * Set the meta data on the drawing object
     *
     * @param metaData {@link Object}
     */
    public void setMetaData(Object metaData) {
        this.metaData = metaData;
    }

}
