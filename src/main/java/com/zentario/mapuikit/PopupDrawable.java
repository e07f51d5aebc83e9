/*
 * Draws a map popup card above an anchor point: a rounded box with a title, an optional subtitle,
 * an optional action button and an "X" close mark, plus a triangular pointer whose tip sits on the
 * anchor. The constructor measures each text once. Each draw rebuilds the card, action and close
 * boxes from those sizes and the current anchor. getBounds and popupTapped then reuse the boxes
 * from the last draw, rotating copies of them around the anchor by the stored rotation while
 * heads-up is on, so draw must run before either gives a useful result.
 */
package com.zentario.mapuikit;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.styles.JStyle;

/**
 * Class to hold a {@link JDrawable} of the Popup card
 */
public class PopupDrawable extends JDrawable {

    /**
     * Recomputed on every draw, in canvas coordinates; actionBox stays null until a draw shows the
     * action button.
     */
    private RectF popupBox;
    private RectF actionBox;
    private RectF closeButtonBox;

    private String titleText;
    private JStyle titleTextStyle;
    private Rect titleTextBounds;

    private String subText;
    private JStyle subTextStyle;
    private Rect subTitleTextBounds;

    private JStyle popupStyle;

    private String actionButtonText;
    private JStyle actionButtonStyle;
    private JStyle actionButtonTextStyle;
    private final boolean showActionButton;
    private Rect actionButtonTextBounds;

    private String closeButtonText;
    private JStyle closeButtonStyle;
    private Rect closeButtonBounds;

    private Path popupPointer;

    /**
     * The constructor never assigns this, so getOptions returns null until setOptions is called.
     */
    private PopupDrawableOptions options;

    private float pointerSize;
    private float padding;
    private int spacing;

    /**
     * Degrees passed to Matrix.setRotate, pivoting on the anchor in getBounds and popupTapped.
     */
    private float rotation;

    /**
     * Constructor for {@link PopupDrawable}
     *
     * @param popupDrawableOptions {@link PopupDrawableOptions} custom Settings
     */
    public PopupDrawable(PopupDrawableOptions popupDrawableOptions) {
        titleText = popupDrawableOptions.titleText;
        subText = popupDrawableOptions.subText;
        actionButtonText = popupDrawableOptions.actionButtonText;

        actionButtonStyle = popupDrawableOptions.actionButtonStyle;
        actionButtonTextStyle = popupDrawableOptions.actionButtonTextStyle;

        showActionButton = popupDrawableOptions.showActionButton;

        titleTextStyle = popupDrawableOptions.titleTextStyle;
        subTextStyle = popupDrawableOptions.subTextStyle;
        popupStyle = popupDrawableOptions.popupStyle;

        titleTextBounds = new Rect();
        // The title text is required: a null title throws here because of titleText.length().
        titleTextStyle.getTextBounds(titleText, 0, titleText.length(), titleTextBounds);

        // Subtitle bounds stay null for null or empty sub text, and draw treats null as "no
        // subtitle row".
        if (!(subText == null || subText.isEmpty())) {
            subTitleTextBounds = new Rect();
            subTextStyle.getTextBounds(subText, 0, subText.length(), subTitleTextBounds);
        }

        if (!(actionButtonText == null || actionButtonText.isEmpty())) {
            actionButtonTextBounds = new Rect();
            actionButtonTextStyle.getTextBounds(actionButtonText, 0, actionButtonText.length(), actionButtonTextBounds);
        }

        // Takes only the title's color, so the "X" is measured and drawn at the new style's
        // default text size.
        closeButtonStyle = new JStyle(popupDrawableOptions.titleTextStyle.getColor());
        closeButtonText = "X";
        closeButtonBounds = new Rect();
        closeButtonStyle.getTextBounds(closeButtonText, 0, closeButtonText.length(), closeButtonBounds);

        setHeadsUp(true);

        pointerSize = 10;
        padding = 15;
        spacing = 5;

        setVisible(true);
    }

    /**
     * Draws the popup on to the {@link Canvas}
     *
     * @param canvas drawing canvas
     */
    @Override
    public void draw(Canvas canvas) {
        // Only the title and subtitle widths set the card width; the action button stretches to
        // fit and the close mark overlaps.
        int maxWidth = Math.max(titleTextBounds.width(), subTitleTextBounds != null ? subTitleTextBounds.width() : 0);

        // With anchor (100,200), maxWidth 81 (halved by integer division to 40) and title height
        // 20, and no other rows: left 45, top 200-10-20-30 = 140, right 155, bottom 190. A
        // subtitle of height 16 raises the top by 21; an action text of height 12 raises it by a
        // further 57.
        popupBox = new RectF(getX() - maxWidth / 2 - padding
                , getY() - pointerSize - titleTextBounds.height() - padding * 2 - (subTitleTextBounds != null ? subTitleTextBounds.height() + spacing : 0) - ((actionButtonTextBounds == null || actionButtonText.isEmpty() || !showActionButton) ? 0 : actionButtonTextBounds.height() + padding * 3)
                , getX() + maxWidth / 2 + padding
                , getY() - pointerSize);

        //noinspection SuspiciousNameCombination
        popupPointer = new Path();
        // The path starts at the anchor, goes up-left to half the pointer width, crosses, then
        // closes, making a downward triangle touching the card's bottom edge.
        popupPointer.moveTo(getX(), getY());
        popupPointer.rLineTo(-pointerSize / 2, -pointerSize);
        popupPointer.rLineTo(pointerSize, 0);
        popupPointer.close();

        canvas.drawRoundRect(popupBox, 5, 5, popupStyle);
        canvas.drawPath(popupPointer, popupStyle);
        // drawText takes a baseline, so adding the title height puts the text's bottom just below
        // the top padding.
        float cursorY = popupBox.top + padding + titleTextBounds.height();
        canvas.drawText(titleText, popupBox.left + padding, cursorY, titleTextStyle);
        if (subTitleTextBounds != null) {
            cursorY += subTitleTextBounds.height() + spacing;
            canvas.drawText(subText, popupBox.left + padding, cursorY, subTextStyle);
        }

        if (!(actionButtonTextBounds == null || actionButtonText.isEmpty()) && showActionButton) {
            cursorY += padding;
            // Left and right are truncated to whole pixels, and the box is the text height plus
            // padding above and below.
            actionBox = new RectF((int) (popupBox.left + padding), cursorY, (int) (popupBox.right - padding), cursorY + actionButtonTextBounds.height() + padding * 2);
            canvas.drawRoundRect(actionBox, 5, 5, actionButtonStyle);
            // Centers horizontally only when the text style uses CENTER alignment, as the defaults
            // in PopupDrawableOptions set.
            canvas.drawText(actionButtonText, actionBox.centerX(), actionBox.centerY() + actionButtonTextBounds.height() / 2, actionButtonTextStyle);
        }

        // The hit box is the "X" size plus a 5-pixel margin, pinned to the card's top-right
        // corner.
        closeButtonBox = new RectF(popupBox.right - closeButtonBounds.width() - 5, popupBox.top, popupBox.right, popupBox.top + closeButtonBounds.height() + 5 * 2);
        canvas.drawText(closeButtonText, popupBox.right - closeButtonBounds.width() - 5, popupBox.top + closeButtonBounds.height() + 5, closeButtonStyle);
    }

    /**
     * Get the bounds of the Popup Card
     *
     * @return Bounds in {@link RectF} format
     */
    @Override
    public RectF getBounds() {
        // mapRect rotates a copy of popupBox, so the stored box keeps its drawn position.
        if (isHeadsUp()) {
            // Returns the axis-aligned rectangle enclosing the rotated card.
            RectF box = new RectF(popupBox);
            Matrix m = new Matrix();
            m.setRotate(rotation, getX(), getY());
            m.mapRect(box);

            return box;
        }

        return popupBox;
    }

    /**
     * Get the options of the popup
     *
     * @return {@link PopupDrawableOptions} Actual options used
     */
    public PopupDrawableOptions getOptions() {
        return options;
    }

    /**
     * Set Options of the popup
     *
     * @param options {@link PopupDrawableOptions} Options of the popup
     */
    public void setOptions(PopupDrawableOptions options) {
        this.options = options;
    }

    /**
     * The point must be in the same canvas coordinates as the drawn boxes; its coordinates are
     * truncated to int before testing.
     */
    public void popupTapped(PointF point, OnPopupTapCallback onPopupTapCallback) {
        if (onPopupTapCallback == null) return;
        // Rotates copies of the stored hit boxes, so the stored boxes keep their drawn position.
        RectF actionHit = actionBox;
        // closeButtonBox is set only in draw, so a tap before the first draw has no close box to
        // test.
        RectF closeHit = closeButtonBox;
        if (isHeadsUp()) {
            RectF bounds = actionBox != null ? new RectF(actionBox) : null;
            Matrix m = new Matrix();
            m.setRotate(rotation, getX(), getY());
            // The action box only exists when the action button is drawn
            if (bounds != null) {
                m.mapRect(bounds);
            }
            actionHit = bounds;

            // setRotate replaces the whole matrix, so the close box gets exactly the same rotation
            // as the action box.
            m.setRotate(rotation, getX(), getY());
            bounds = new RectF(closeButtonBox);
            m.mapRect(bounds);
            closeHit = bounds;
        }

        // The action button is tested first and returns, so a tap fires at most one callback.
        if (actionHit != null && actionHit.contains((int) point.x, (int) point.y)) {
            onPopupTapCallback.onActionButtonTapped();
            return;
        }

        if (closeHit.contains((int) point.x, (int) point.y)) {
            onPopupTapCallback.onCloseButtonTapped();
        }
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Receives the outcome of popupTapped: one method for the action button and one for the close
     * mark.
     */
    public interface OnPopupTapCallback {
        void onActionButtonTapped();

        void onCloseButtonTapped();
    }
}
