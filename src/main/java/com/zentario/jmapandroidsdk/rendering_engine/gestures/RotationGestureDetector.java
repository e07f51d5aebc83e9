package com.zentario.jmapandroidsdk.rendering_engine.gestures;

import android.view.MotionEvent;

/**
 * Follows the line through the first two pointers and reports how far it turned since the rotation
 * began, in degrees, counter-clockwise on screen positive (MapView applies it on each move to the
 * matrix saved when the second pointer went down).
 */
public class RotationGestureDetector {

    private final OnRotationGestureListener listener;
    private boolean rotating;
    private int firstPointerId;
    private int secondPointerId;
    private float startLineAngle;
    private float angle;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
    }

    /**
     * The change of the line's angle since the rotation began, from -180 to 180.
     */
    public float getAngle() {
        return angle;
    }

    /**
     * Feed every touch event of the view here. The method always returns true.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstPointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second pointer going down starts a rotation. A third pointer, or a new
                // second one while rotating, leaves the tracked pair as it is.
                if (!rotating && event.getPointerCount() == 2) {
                    // With two pointers the indices are 0 and 1, so 1 - actionIndex is the pointer
                    // already down. Its id is read again because pointer 0 may have lifted and
                    // another gone down since ACTION_DOWN.
                    firstPointerId = event.getPointerId(1 - event.getActionIndex());
                    secondPointerId = event.getPointerId(event.getActionIndex());
                    startLineAngle = lineAngle(event);
                    angle = 0;
                    rotating = true;
                    listener.onRotationBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rotating) {
                    // Wraps into -180..180. For example, a line turning from 170 to -170 degrees
                    // gives -340, which becomes 20.
                    angle = lineAngle(event) - startLineAngle;
                    if (angle > 180) {
                        angle -= 360;
                    } else if (angle < -180) {
                        angle += 360;
                    }
                    listener.onRotation(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int liftedId = event.getPointerId(event.getActionIndex());
                // Lifting a third pointer does not end the rotation; lifting either of the tracked
                // pair does.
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
        // Reset before onRotationEnd, so the listener reads 0 there.
        angle = 0;
        listener.onRotationEnd(this);
    }

    private float lineAngle(MotionEvent event) {
        int first = event.findPointerIndex(firstPointerId);
        int second = event.findPointerIndex(secondPointerId);
        // If a tracked pointer is missing from the event, this returns the last line angle, so the
        // reported angle stays unchanged.
        if (first < 0 || second < 0) {
            return startLineAngle + angle;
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
