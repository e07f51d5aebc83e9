package com.zalbelia.dev.adapter.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that scales its picture to the view's width and keeps the picture's top edge at the
 * top, cropping the bottom. Applies while the scale type is MATRIX (the default here); another
 * scale type set by the caller (e.g. CENTER_INSIDE for a placeholder) works as usual.
 */
public class TopAlignedImageView extends AppCompatImageView {

    public TopAlignedImageView(Context context) {
        this(context, null);
    }

    public TopAlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // The frame gives the first real width, so the image is rescaled after every layout.
        boolean changed = super.setFrame(l, t, r, b);
        alignTop();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable has its own width, so the scale is redone.
        alignTop();
    }

    private void alignTop() {
        Drawable drawable = getDrawable();
        if (getScaleType() != ScaleType.MATRIX || drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // E.g. 1080 px of content width over a 540 px image gives scale 2; with no translation the
        // top stays at 0.
        float scale = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }
}
