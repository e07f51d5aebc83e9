/*
 * Draws a single line of text on a map canvas with a default black, centered, 30-unit anti-aliased
 * fill style. The text's pixel bounds are measured when it is created, when setText is called and
 * on each getTextBounds call. Each draw scales the canvas about the anchor point, then paints the
 * stroke if one is set, and then the fill.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.zentario.jmapandroidsdk.styles.JStyle;

public class JTextDrawable extends JDrawable {

    private String text;
    private JStyle style;
    private boolean wordWrap;
    private Rect textBounds;

    public JTextDrawable(){
        text = "";
        initText();
    }

    public JTextDrawable(String text){
        this.text = text;
        initText();
    }

    /**
     * The style is built before measuring, because getTextBounds depends on its size and font.
     */
    private void initText(){
        style = new JStyle();
        style.setStyle(Paint.Style.FILL);
        style.setAntiAlias(true);
        style.setTextAlign(Paint.Align.CENTER);
        style.setColor(Color.BLACK);
        style.setTextSize(30.0f);

        textBounds = new Rect();
        style.getTextBounds(text, 0, text.length(), textBounds);

        // Automatic Properties
        setScale(1.0f);
        setFlipHeadsUp(true);
        setVisible(true);
        setCounterScale(false);
    }

    @Override
    public void draw(Canvas canvas) {
        if(text != null){
            // The scale about (x, y) stays on the canvas after this returns, so anything drawn
            // later on the same canvas is scaled too unless the canvas is saved and restored
            // around this call. CENTER alignment makes x the horizontal center of the text, and y
            // is the baseline.
            canvas.scale(getScale(), getScale(), getX(), getY());

            if(style.getStrokeColor() != Color.TRANSPARENT)
                canvas.drawText(text, getX(), getY(), style.getStrokePaint());

            canvas.drawText(text, getX(), getY(), style);
        }
    }

    // Use this if you want your text scaling around a specific point
    @Deprecated
    public void draw(Canvas canvas, float x, float y) {
        // Same steps as draw, but it scales and places the text at the given point instead of the
        // drawable's own x and y.
        if(text != null){
            canvas.scale(getScale(), getScale(), x, y);

            if(style.getStrokeColor() != Color.TRANSPARENT)
                canvas.drawText(text, x, y, style.getStrokePaint());

            canvas.drawText(text, x, y, style);
        }
    }

    public JStyle getStyle() {
        return style;
    }

    public void setStyle(JStyle style) {
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // The bounds are measured right away, so text must not be null here, even though draw
        // accepts null.
        style.getTextBounds(text, 0, text.length(), textBounds);
    }

    public Rect getTextBounds() {
        // Measured again on every call, so the result follows any style change made since setText.
        style.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds;
    }

    public boolean isWordWrap() {
        return wordWrap;
    }

    public void setWordWrap(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

}
