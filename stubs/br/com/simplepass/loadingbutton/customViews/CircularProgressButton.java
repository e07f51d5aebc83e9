/*
 * Stand-in for the loading button of br.com.simplepass:loading-button-android, which no registry
 * reachable here serves: only the members the detail screens call. While animating it hides its
 * text, ignores taps and draws a spinning arc; revertAnimation brings back the saved state.
 */
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private CharSequence initialText;
    private boolean initialEnabled = true;
    private boolean animating;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Remembers the text and enabled state that revertAnimation restores. */
    public void saveInitialState() {
        initialText = getText();
        initialEnabled = isEnabled();
    }

    /** Switches to the loading state. */
    public void startAnimation() {
        if (initialText == null) {
            saveInitialState();
        }
        // The button keeps its size here, whereas the library's button morphs into a circle while
        // loading.
        animating = true;
        setText("");
        setEnabled(false);
        invalidate();
    }

    /** Stops the spinner; the button stays in its loading look until reverted. */
    public void stopAnimation() {
        animating = false;
        invalidate();
    }

    /** Back to the saved text and enabled state. */
    public void revertAnimation() {
        animating = false;
        if (initialText != null) {
            setText(initialText);
            setEnabled(initialEnabled);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        arcBounds.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        arcPaint.setColor(getCurrentTextColor());
        float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(arcBounds, start, 270, false, arcPaint);
        postInvalidateOnAnimation();
    }
}
