package com.zentario.jmapandroidsdk.rendering_engine.gestures;

import android.view.MotionEvent;

/**
 * Follows the line through the first two pointers and reports how far it turned since the previous
 * move, in degrees, counter-clockwise on screen positive.
 */
public class RotationGestureDetector {

    private final OnRotationGestureListener listener;
    private boolean rotating;
    private int firstPointerId;
    private int secondPointerId;
    private float lastLineAngle;
    private float angle;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
    }

    /**
     * The change of the line's angle since the previous move, from -180 to 180.
     */
    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstPointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!rotating && event.getPointerCount() == 2) {
                    secondPointerId = event.getPointerId(event.getActionIndex());
                    lastLineAngle = lineAngle(event);
                    angle = 0;
                    rotating = true;
                    listener.onRotationBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rotating) {
                    float lineAngle = lineAngle(event);
                    angle = lineAngle - lastLineAngle;
                    if (angle > 180) {
                        angle -= 360;
                    } else if (angle < -180) {
                        angle += 360;
                    }
                    lastLineAngle = lineAngle;
                    listener.onRotation(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int liftedId = event.getPointerId(event.getActionIndex());
                if (rotating && (liftedId == firstPointerId || liftedId == secondPointerId)) {
                    endRotation();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (rotating) {
                    endRotation();
                }
                break;
        }
        return true;
    }

    private void endRotation() {
        rotating = false;
        angle = 0;
        listener.onRotationEnd(this);
    }

    private float lineAngle(MotionEvent event) {
        int first = event.findPointerIndex(firstPointerId);
        int second = event.findPointerIndex(secondPointerId);
        if (first < 0 || second < 0) {
            return lastLineAngle;
        }
        // Screen y grows downward, so it is negated to make counter-clockwise positive.
        return (float) Math.toDegrees(Math.atan2(event.getY(first) - event.getY(second),
                event.getX(second) - event.getX(first)));
    }

    public interface OnRotationGestureListener {
        void onRotation(RotationGestureDetector detector);

        void onRotationBegin(RotationGestureDetector detector);

        void onRotationEnd(RotationGestureDetector detector);
    }
}
