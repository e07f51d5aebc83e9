/*
 * Draws text on the map canvas, using a JStyle paint for black, centered, antialiased fill text of
 * size 30. The constructors set the text and call initialize, which builds the style and measures
 * the text bounds. setText and getTextBounds measure again against the current style. draw splits
 * the text on newlines and stacks the lines downward from the drawable's position, after scaling
 * the canvas around that point.
 */
package com.zalbelia.dev.fragment.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.styles.JStyle;

import java.util.Arrays;
import java.util.List;

public class CustomJTextDrawable extends JDrawable {
    private Context mContext;
    private JStyle style;
    private String text;
    private boolean wordWrap;
    private Rect textBounds;
    Bitmap bm;

    public CustomJTextDrawable() {
        text = "";

        initialize();
    }

    public CustomJTextDrawable(Context mContext, String text) {
        this.mContext = mContext;
        this.text = text;


        initialize();
    }


    /**
     * The bounds measured here use size 30; a later style change shows in textBounds only once
     * setText or getTextBounds measures again.
     */
    private void initialize() {
        style = new JStyle();


        style.setStyle(Paint.Style.FILL);
        style.setAntiAlias(true);
        style.setTextAlign(Paint.Align.CENTER);

        style.setColor(Color.BLACK);

        style.setTextSize(30f);

        textBounds = new Rect();
        style.getTextBounds(text, 0, text.length(), textBounds);

        setScale(1);
        setFlipHeadsUp(true);
        setVisible(true);
        setCounterScale(false);
    }

    @Override
    public void draw(Canvas canvas) {
        if (text != null) {
            // String.split drops trailing empty strings, so a trailing newline adds no line, while
            // "a\n\nb" gives three lines with an empty middle one.
            List<String> lines = Arrays.asList(text.split("\n"));
            if (lines != null && lines.size() > 0) {
                // Scaling about the drawable's own point keeps that point fixed on screen while
                // the text grows or shrinks around it.
                canvas.scale(getScale(), getScale(), getX(), getY());

                // Offset below the first line: with a font spacing of 36, line i sits 36 times i
                // below getY(), so the third line is 72 below.
                float y = 0;

                for (int i = 0; i < lines.size(); ++i) {
                    // When a stroke color is set, each line is drawn with the stroke paint only;
                    // otherwise it is drawn with the fill style.
                    if (style.getStrokeColor() != Color.TRANSPARENT) {
                        if (i == 0) {
                            canvas.drawText(lines.get(i), getX(), getY(), style.getStrokePaint());
                        } else {
                            canvas.drawText(lines.get(i), getX(), getY() + y , style.getStrokePaint());
                        }

                    } else {
                        if (i == 0) {
                            canvas.drawText(lines.get(i), getX(), getY(), style);
                        } else {
                            canvas.drawText(lines.get(i), getX(), getY() + y,  style);
                        }
                    }
                    // Each following line is offset by the font spacing of the current style,
                    // so the offset follows the text size.
                    y += style.getFontSpacing();
                }
            }
        }
    }

    /**
     * Unlike draw(Canvas), this draws the whole text as one line at the given point, and when a
     * stroke color is set it paints the stroke first and the fill over it.
     */
    @Deprecated
    public void draw(Canvas canvas, float x, float y) {
        if (text != null) {
            canvas.scale(getScale(), getScale(), x, y);

            if (style.getStrokeColor() != Color.TRANSPARENT) {
                canvas.drawText(text, x, y, style.getStrokePaint());
            }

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

        style.getTextBounds(text, 0, text.length(), textBounds);
    }

    /**
     * Measures again on each call, so the bounds follow the current text and style, including a
     * style set by setStyle.
     */
    public Rect getTextBounds() {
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
