/*
 * The constructor reads the two attributes once and sets up two stroke paints of equal width.
 * setProgress clamps the value and asks for a redraw. onDraw paints a full light-grey track circle
 * and then the progress arc over it in the chosen colour.
 */
package com.zalbelia.dev.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to max. max comes from
 * android:max in the layout (100 if absent); the ring takes android:progressTint when given,
 * else the theme's colorAccent.
 */
public class RoundProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices 0 and 1 in the reads below follow the order of this attribute array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.progressTint});
        // Math.max keeps max at least 1, so the division in onDraw is never by zero;
        // android:max="0" becomes 1.
        max = Math.max(1, a.getInt(0, 100));
        int color = a.getColor(1, themeAccent(context));
        // Recycling must come after both reads, since the TypedArray is returned for reuse.
        a.recycle();
        // A 3dp stroke converted to pixels, e.g. 9px at density 3.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(color);
    }

    private static int themeAccent(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, a colour reference in the theme is followed to its final value;
        // dark grey is used when the theme has no colorAccent.
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)) {
            return value.data;
        }
        return Color.DKGRAY;
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, so with max 100, setProgress(150) stores 100 and setProgress(-5)
        // stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the square.
        float inset = trackPaint.getStrokeWidth() / 2;
        // The largest square that fits the padded area, anchored at the top-left, so in a wide
        // view the ring sits at the left.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset, getPaddingLeft() + size - inset, getPaddingTop() + size - inset);
        canvas.drawOval(oval, trackPaint);
        // Starts at -90 degrees, the top of the ring; progress 25 of max 100 sweeps 360 * 25 / 100
        // = 90 degrees, a quarter ring clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
    }
}
