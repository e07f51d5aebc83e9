/*
 * Shows an image through a Matrix so it can be zoomed and panned. fit resets the matrix to the
 * centred picture and zoom to 1 whenever the drawable or the view size changes. Every touch goes
 * to a scale detector and a gesture detector: pinches scale about the fingers, drags translate,
 * and after each change applyMatrix clamps the picture's edges to the view.
 */
package com.zalbelia.dev.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view the user can pinch to zoom (1x to 4x) and drag while zoomed; a single tap still
 * reaches the click listener. The picture starts fitted to the view.
 */
public class CustomTouchToZoomImageView extends AppCompatImageView {
    /**
     * Relative to the fitted size, not to the image's own pixels.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Product of all scale factors applied since the last fit.
     */
    private float zoom = 1f;

    public CustomTouchToZoomImageView(Context context) {
        this(context, null);
    }

    public CustomTouchToZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type, setImageMatrix has no effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so zoom stays between 1 and 4. At zoom 3 a factor of 2
                // becomes 4/3, giving zoom 4; at zoom 1.2 a factor of 0.5 becomes 1/1.2, giving
                // zoom 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // onScroll gives the distance as previous minus current, so it is negated to move
                // the picture with the finger.
                matrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, then runs the normal click.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // During construction the view has no size yet, so fit returns before it uses the matrix.
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizing drops any zoom and pan.
        fit();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to take the touches, so drags pan the picture. At
        // zoom 1 the parent may still take the swipes.
        if (zoom > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /** Centres the whole picture in the view at zoom 1. */
    private void fit() {
        Drawable d = getDrawable();
        // Drawables with no intrinsic width, such as a plain colour, are left as they are.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        zoom = 1f;
        // CENTER keeps the aspect ratio and leaves equal margins on the shorter side.
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    /** Keeps the zoomed picture covering the view (or centred where it is smaller). */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Gives the picture's current bounds in view coordinates.
        matrix.mapRect(rect);
        matrix.postTranslate(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float correction(float start, float end, int size) {
        // A picture smaller than the view is centred. In a view 1000 wide, a picture from 100 to
        // 700 moves by 200 - 100 = 100, so it runs from 200 to 800.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        // A gap on the start side is closed by moving the picture back by that gap.
        if (start > 0) {
            return -start;
        }
        // A picture from -500 to 900 in a view 1000 wide moves by 100 to close the gap on the end
        // side.
        return end < size ? size - end : 0;
    }
}
