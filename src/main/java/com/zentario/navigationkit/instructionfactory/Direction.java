/*
 * Classifies the turn made at a decision point from three waypoints. The headings from origin to
 * decision point and from decision point to destination are each measured in degrees from 0 to
 * 360. Their difference, which ranges from -360 to 360, is sorted into Right, Left, Forward or
 * UTurn within a tolerance threshold. When there is no destination, the value is Arrive.
 */
package com.zentario.navigationkit.instructionfactory;

import android.graphics.PointF;

import com.zentario.jmapandroidsdk.components.Waypoint;

public class Direction {

    public static final String RIGHT = "Right";
    public static final String LEFT = "Left";
    public static final String FORWARD = "Forward";
    public static final String UTURN = "UTurn";
    public static final String ARRIVE = "Arrive";

    private Waypoint originPoint;
    private Waypoint decisionPoint;
    private Waypoint completionPoint;

    private String value;
    /**
     * Tolerance in degrees around each boundary; 20 when the three-argument constructor is used.
     */
    private int threshold;
    private float angle;

    public Direction(Waypoint originPoint, Waypoint decisionPoint, Waypoint destinationPoint) {
        this(originPoint, decisionPoint, destinationPoint, 20);
    }

    public Direction(Waypoint originPoint, Waypoint decisionPoint, Waypoint destinationPoint, int threshold) {
        this.originPoint = originPoint;
        this.decisionPoint = decisionPoint;
        this.completionPoint = destinationPoint;
        this.threshold = threshold;
        if (destinationPoint != null) {
            // The angle is set only when a destination exists; otherwise it stays 0.
            angle = getAngle(decisionPoint, destinationPoint) - getAngle(originPoint, decisionPoint);
            this.value = getValue();
        }else{
            this.value = ARRIVE;
        }
    }

    /**
     * Recomputes from the current angle and threshold on every call. With threshold 20: 90 is
     * Right, -90 is Left, 10 is Forward, 350 is Forward, 270 is Left, -270 is Right, and 180
     * matches no range, so it is UTurn. It never checks for a missing destination, where the angle
     * of 0 gives Forward, so callers test getC() first.
     */
    public String getValue() {
        return angle > threshold && angle < 180 - threshold || angle < -180 - threshold && angle > threshold - 360
                ? RIGHT :
                angle < 0 - threshold && angle > threshold - 180 || angle > threshold + 180 && angle < 360 - threshold
                        ? LEFT :
                        angle >= 0 - threshold && angle <= threshold || angle <= threshold - 360 || angle >= 360 - threshold
                                ? FORWARD
                                : UTURN;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static float getAngle(Waypoint startingPoint, Waypoint destinationPoint) {
        if (startingPoint != null
                && startingPoint.getCoordinates() != null
                && destinationPoint != null
                && destinationPoint.getCoordinates() != null) {
            Float[] point1 = startingPoint.getCoordinates();
            Float[] point2 = destinationPoint.getCoordinates();
            // Coordinate index 0 is x and index 1 is y; atan2 returns -180 to 180, so dx 0 and dy
            // -1 give -90, which the next step shifts to 270.
            double angl = Math.toDegrees(Math.atan2((point2[1] - point1[1]), (point2[0] - point1[0])));
            if (angl < 0) {
                angl = angl + 360;
            }
            return (float) angl;
        } else {
            // A missing point or coordinate array yields heading 0, which is then used in the
            // difference like a real heading.
            return 0.0f;
        }
    }

    /**
     * Same computation for screen points, but without the null checks.
     */
    public static float getAngle(PointF startingPoint, PointF destinationPoint) {
        double angl = Math.toDegrees(Math.atan2((destinationPoint.y - startingPoint.y), (destinationPoint.x - startingPoint.x)));
        if (angl < 0) {
            angl = angl + 360;
        }
        return (float) angl;
    }

    /**
     * getA, getB and getC expose the origin, decision and completion points.
     */
    public Waypoint getA() {
        return originPoint;
    }

    public void setA(Waypoint originPoint) {
        this.originPoint = originPoint;
    }

    public Waypoint getB() {
        return decisionPoint;
    }

    public void setB(Waypoint decisionPoint) {
        this.decisionPoint = decisionPoint;
    }

    public Waypoint getC() {
        return completionPoint;
    }

    public void setC(Waypoint completionPoint) {
        this.completionPoint = completionPoint;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

}
