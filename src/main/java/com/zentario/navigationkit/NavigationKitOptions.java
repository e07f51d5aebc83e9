package com.zentario.navigationkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for a NavigationKit's instruction factory: how far to each side of the walking
 * direction (degrees) and how far ahead (map pixels) surroundings are looked for, in which layers,
 * and which layers block the view.
 */
public class NavigationKitOptions {

    /**
     * Defaults: 45 degrees each side, giving a 90-degree field of view, and 100 map pixels ahead.
     */
    private float visualLimitLeft = 45;
    private float visualLimitRight = 45;
    private float visualRange = 100;
    private final List<String> layersOfInterest = new ArrayList<>();
    private final List<String> visualObstacles = new ArrayList<>();

    public float getVisualLimitLeft() {
        return visualLimitLeft;
    }

    public float getVisualLimitRight() {
        return visualLimitRight;
    }

    public float getVisualRange() {
        return visualRange;
    }

    /**
     * Returns the live list, so adding to it changes these options too. The same holds for
     * getVisualObstacles.
     */
    public List<String> getLayersOfInterest() {
        return layersOfInterest;
    }

    public void addLayerOfInterest(String layerName) {
        layersOfInterest.add(layerName);
    }

    public List<String> getVisualObstacles() {
        return visualObstacles;
    }
}
