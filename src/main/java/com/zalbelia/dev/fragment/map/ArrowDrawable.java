/*
 * Moves a map marker along a path of A* nodes, one segment at a time, on a new background thread.
 * Each segment turns the marker to face the next node and animates it there. When that animation
 * completes, the next segment starts, and after the final node the destination callback is called
 * once.
 */
package com.zalbelia.dev.fragment.map;

import android.graphics.PointF;

import com.zentario.jmapandroidsdk.astar.ASNode;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;

class ArrowDrawable extends MovingObject {

    ArrowDrawable(float x, float y) {
        super(x, y);
    }

    /**
     * Animation starts at index 1 with node 0 as the start point, so the array needs at least two
     * nodes; the call returns at once while the thread runs.
     */
    void followPath(ASNode[] animationPoints, DestinationReachedCallback destinationReached) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                animationThroughPoints(animationPoints, 1);
            }

            private void animationThroughPoints(final ASNode[] animationPoints, final int pos) {
                PointF startPoint = new PointF((float) animationPoints[pos - 1].x, (float) animationPoints[pos - 1].y);
                PointF newPoint = new PointF((float) animationPoints[pos].x, (float) animationPoints[pos].y);

                setRotation((float) getAngleBetweenPoints(startPoint, newPoint));

                animateTo(new PointF((float) animationPoints[pos].x, (float) animationPoints[pos].y), new MovingObjectCallback() {
                    @Override
                    public void onAnimationComplete(PointF newLocation) {
                        // A segment starts only after the previous animation completes, so moves
                        // never overlap.
                        if (pos + 1 < animationPoints.length) {
                            animationThroughPoints(animationPoints, pos + 1);
                        } else if (pos + 1 >= animationPoints.length) {
                            //last point reached, we have arrived
                            destinationReached.onDestinationReached();
                        }
                    }

                    @Override
                    public void onLocationChanged(PointF newLocation) {

                    }
                });
            }

            private float getAngleBetweenPoints(PointF centerPt, PointF targetPt) {
                // atan2 of dy and dx plus a quarter turn: from (0,0) to (10,0) gives 90 degrees,
                // and to (0,10) gives 180.
                double theta_rad = Math.atan2(targetPt.y - centerPt.y, targetPt.x - centerPt.x) + (Math.PI / 2);
                double theta_deg = Math.toDegrees(theta_rad);

                // Brings negative results into 0 to 360: from (0,0) towards (-10,-10) gives -45,
                // which becomes 315.
                if (theta_deg < 0.0)
                    theta_deg += 360.0;

                return (float) theta_deg;
            }
        });
        thread.start();
    }


    public interface DestinationReachedCallback {
        void onDestinationReached();
    }
}
