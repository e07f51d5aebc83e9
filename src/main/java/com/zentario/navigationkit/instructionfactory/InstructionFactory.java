/*
 * Builds an Instruction for a Direction and, when it can, attaches what can be seen from the
 * direction's second waypoint. Layers and view limits are set on the factory first, and each call
 * copies them into a new SurroundingDefinition placed on that waypoint's map. The definition is
 * then handed to NavigationKit for the surrounding elements. A missing waypoint or an unknown map
 * returns the bare instruction.
 */
package com.zentario.navigationkit.instructionfactory;

import android.graphics.PointF;

import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.navigationkit.NavigationKit;
import com.zentario.navigationkit.surroundings.SurroundingDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an instruction from a direction, with what is in view at its decision point (or at the
 * destination when arriving), looking the way the walker comes from the origin.
 */
public class InstructionFactory {

    private final NavigationKit navigationKit;
    private final JController controller;
    private final List<String> layersOfInterest = new ArrayList<>();
    private final List<String> visualObstacles = new ArrayList<>();
    /**
     * These three stay 0 until their setters run, and each createFromDirection reads their current
     * values.
     */
    private float visualLimitLeft;
    private float visualLimitRight;
    private float visualRange;

    public InstructionFactory(NavigationKit navigationKit, JController controller) {
        this.navigationKit = navigationKit;
        this.controller = controller;
    }

    public void addLayerOfInterest(String layerName) {
        layersOfInterest.add(layerName);
    }

    public void addVisualObstacles(String layerName) {
        visualObstacles.add(layerName);
    }

    public void setVisualLimitLeft(float visualLimitLeft) {
        this.visualLimitLeft = visualLimitLeft;
    }

    public void setVisualLimitRight(float visualLimitRight) {
        this.visualLimitRight = visualLimitRight;
    }

    public void setVisualRange(float visualRange) {
        this.visualRange = visualRange;
    }

    public Instruction createFromDirection(Direction direction) {
        Instruction instruction = new Instruction(direction);
        Waypoint from = direction.getA();
        Waypoint at = direction.getB();
        if (from == null || at == null) {
            return instruction;
        }
        // The map is looked up by the second waypoint's map id, so surroundings are searched on
        // that waypoint's floor.
        Map map = controller.getActiveVenue().getMaps().getById(at.getMapId());
        if (map == null) {
            return instruction;
        }
        SurroundingDefinition definition = new SurroundingDefinition();
        definition.setMap(map);
        definition.setPoint(new PointF(at.getCoordinates()[0], at.getCoordinates()[1]));
        // Direction.getAngle from the first waypoint to the second gives the way the walker faces
        // on reaching the point.
        definition.setGazeDirection(Direction.getAngle(from, at));
        definition.setVisualLimitLeft(visualLimitLeft);
        definition.setVisualLimitRight(visualLimitRight);
        definition.setVisualRange(visualRange);
        // addAll copies the names into the definition's own lists, so layers added to the factory
        // later leave earlier definitions unchanged.
        definition.getLayersOfInterest().addAll(layersOfInterest);
        definition.getVisualObstacles().addAll(visualObstacles);
        instruction.setSurroundingDefinition(definition);
        instruction.setSurroundingElements(navigationKit.getSurroundingElements(definition));
        return instruction;
    }
}
