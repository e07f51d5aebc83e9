package com.zentario.navigationkit.surroundings;

import android.graphics.PointF;

import com.zentario.jmapandroidsdk.components.Map;

import java.util.ArrayList;
import java.util.List;

/**
 * What to look for around a point of a map: the gaze direction (degrees, screen axes), how far to
 * its left and right (degrees) and how far ahead (map pixels), in which layers, and which layers
 * block the view.
 */
public class SurroundingDefinition {

    private Map map;
    private PointF point;
    /**
     * Degrees in screen axes. The left and right limits are measured from this direction.
     */
    private float gazeDirection;
    private float visualLimitLeft;
    private float visualLimitRight;
    /**
     * Map pixels ahead of the point. It is 0 unless set.
     */
    private float visualRange;
    /**
     * Final and handed out live: callers fill these lists through the getters, as there is no
     * setter.
     */
    private final List<String> layersOfInterest = new ArrayList<>();
    private final List<String> visualObstacles = new ArrayList<>();

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    public PointF getPoint() {
        return point;
    }

    /**
     * Keeps the passed object itself; it is not copied.
     */
    public void setPoint(PointF point) {
        this.point = point;
    }

    public float getGazeDirection() {
        return gazeDirection;
    }

    public void setGazeDirection(float gazeDirection) {
        this.gazeDirection = gazeDirection;
    }

    public float getVisualLimitLeft() {
        return visualLimitLeft;
    }

    public void setVisualLimitLeft(float visualLimitLeft) {
        this.visualLimitLeft = visualLimitLeft;
    }

    public float getVisualLimitRight() {
        return visualLimitRight;
    }

    public void setVisualLimitRight(float visualLimitRight) {
        this.visualLimitRight = visualLimitRight;
    }

    public float getVisualRange() {
        return visualRange;
    }

    public void setVisualRange(float visualRange) {
        this.visualRange = visualRange;
    }

    public List<String> getLayersOfInterest() {
        return layersOfInterest;
    }

    public List<String> getVisualObstacles() {
        return visualObstacles;
    }
}
