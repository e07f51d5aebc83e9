/*
 * Draws a small filled, outlined rounded box with centered text, centered on the drawable's
 * position. When no styles are given, it falls back to built-in paints. The box is recomputed
 * whenever the text or the X or Y position changes, so draw only renders the stored box. For
 * example, text 21×7 at (50,50) halves to 10 and 3, giving the box (38,45)-(62,55).
 */
package com.zentario.navigationkit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.styles.JStyle;

/**
 * Class to hold a {@link JDrawable} of the Direction Text
 */
class NavDirectionPopupDrawable extends JDrawable {
    //region Canvas drawable objects
    private Paint bgPaint;
    /**
     * Outline drawn over the fill with the same corner radius.
     */
    private Paint bgPaintStroke;
    private Paint textPaint;
    //endregion
    //region Text Data
    private Rect textBounds;
    private String text;
    //region Box Data
    private RectF box;
    //endregion

    private final float STROKE_WIDTH = 0.5f;
    /**
     * Pixel padding on each side of the text and the corner radius of the box.
     */
    private final int BOX_PADDING = 2, RECT_CORNER_RADIUS = 3;
    private final float TEXT_SIZE = 5;

    //endregion

    /**
     * Constructor for {@link NavDirectionPopupDrawable}
     */
    NavDirectionPopupDrawable(String text, JStyle bgStyle, JStyle textStyle) {
        // Default text paint: white, centered, size 5.
        if (textStyle == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TEXT_SIZE);
        } else {
            // The passed style is stored, not copied, so setting CENTER alignment changes the
            // caller's style too.
            this.textPaint = textStyle;
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        if (bgStyle == null) {
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(Color.RED);
            bgPaintStroke = new Paint();
            bgPaintStroke.setStyle(Paint.Style.STROKE);
            bgPaintStroke.setAntiAlias(true);
            bgPaintStroke.setColor(Color.WHITE);
            bgPaintStroke.setStrokeWidth(STROKE_WIDTH);
        } else {
            this.bgPaint = bgStyle;
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaintStroke = new Paint();
            bgPaintStroke.setStyle(Paint.Style.STROKE);
            bgPaintStroke.setAntiAlias(true);
            // The outline takes the style's own stroke color and width, with a width of zero or
            // less becoming 0.
            bgPaintStroke.setColor(bgStyle.getStrokeColor() != 0 ? bgStyle.getStrokeColor() : Color.TRANSPARENT);
            bgPaintStroke.setStrokeWidth(bgStyle.getStrokeWidth() > 0 ? bgStyle.getStrokeWidth() : 0);
        }

        // Must run after textPaint is assigned, since setText measures with it.
        this.setText(text);

        setVisible(true);
        setHeadsUp(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(box, RECT_CORNER_RADIUS, RECT_CORNER_RADIUS, bgPaint);
        canvas.drawRoundRect(box, RECT_CORNER_RADIUS, RECT_CORNER_RADIUS, bgPaintStroke);
        // Baseline at the box center plus half the text height, nudged up by the stroke width.
        canvas.drawText(text, box.centerX(), box.centerY() - STROKE_WIDTH + textBounds.height() / 2.0f, textPaint);
    }

    //region Setters
    public void setText(String text) {
        // Measured before calculateBounds, which reads textBounds to size the box.
        textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        calculateBounds();

        this.text = text;
    }

    @Override
    public void setX(float x) {
        super.setX(x);
        calculateBounds();
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        calculateBounds();
    }
    //endregion


    //region Helper Methods
    private void calculateBounds() {
        // Integer halves of the text size, widened by BOX_PADDING on every side.
        box = new RectF(getX() - (textBounds.width() / 2) - BOX_PADDING, getY() - (textBounds.height() / 2) - BOX_PADDING, getX() + (textBounds.width() / 2) + BOX_PADDING, getY() + (textBounds.height() / 2) + BOX_PADDING);
    }
    //endregion
}
