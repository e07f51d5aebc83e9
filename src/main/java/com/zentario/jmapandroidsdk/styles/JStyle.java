package com.zentario.jmapandroidsdk.styles;

import android.graphics.Paint;

/**
 * Styling class used to visually represent models and layers. This class inherits from
 * {@link android.graphics.Paint}, but additionally implements a stroke paint.
 */
public class JStyle extends Paint {
    /**
     * Paint attribute used to draw the outline of a shape. It is automatically instantiated in the
     * {@link #initStrokePaint()} method.
     */
    private Paint strokePaint;

    /**
     * Constructor.
     * @param color The aRGB color assigned to the {@link Paint} object parent.
     */
    public JStyle(int color) {
        // The stroke paint must exist before any setter runs, because the overridden setters write
        // through to it.
        super();
        setAntiAlias(true);
        initStrokePaint();
        setColor(color);
    }

    /**
     * Leaves the fill color at the Paint default; the stroke color stays 0, which is fully
     * transparent.
     */
    public JStyle(){
        super();
        setAntiAlias(true);
        initStrokePaint();
    }

    public int getStrokeColor(){
        return strokePaint.getColor();
    }

    /**
     * Only the outline color changes; the fill color set through setColor is separate.
     */
    public void setStrokeColor(int color){
        strokePaint.setColor(color);
    }

    /**
     * Text size is mirrored onto the stroke paint so an outlined label lines up with its fill.
     */
    @Override
    public void setTextSize(float textSize){
        super.setTextSize(textSize);

        strokePaint.setTextSize(textSize);
    }

    /**
     * Stroke width is kept the same on both paints, so reading it from either gives the same
     * value.
     */
    @Override
    public void setStrokeWidth(float strokeWidth){
        super.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Getter method for {@link #strokePaint}.
     * @return Returns {@link #strokePaint}.
     */
    public Paint getStrokePaint() {
        return strokePaint;
    }


    /**
     * Initializes the {@link #strokePaint} field as an anti-aliased stroke paint. The aRGB value is
     * automatically set to 0.
     */
    private void initStrokePaint() {
        // A color of 0 makes the outline fully transparent, so nothing is stroked until a stroke
        // color is set.
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setColor(0);
    }

}
