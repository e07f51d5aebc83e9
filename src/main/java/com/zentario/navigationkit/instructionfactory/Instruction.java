/*
 * Holds one step of route guidance built from a Direction. The constructor derives the
 * straight-line pixel distance from origin to decision point, chooses the step's points, and then
 * sets its direction and text. Path type, next floor, reference angle and surroundings are filled
 * only through their setters.
 */
package com.zentario.navigationkit.instructionfactory;

import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.navigationkit.surroundings.SurroundingDefinition;
import com.zentario.navigationkit.surroundings.SurroundingElements;

public class Instruction {
    private String direction;
    private String text;
    private String defaultInstruction;
    private float turnReferenceAngle;
    private float pixelDistance;
    private PathType pathType;
    private Waypoint originPoint;
    private Waypoint decisionPoint;
    private Waypoint completionPoint;
    private Floor nextFloor;
    private SurroundingDefinition surroundingDefinition;
    private SurroundingElements surroundingElements;

    /**
     * Leaves every field null or 0 for the caller to fill through setters.
     */
    public Instruction() {

    }

    /**
     * The direction must not be null: setDistanceWithDirection tolerates null, but the next two
     * calls dereference it.
     */
    public Instruction(Direction direction) {
        setDistanceWithDirection(direction);
        setPointsWithDirection(direction);
        setTextWithDirection(direction);
    }

    public void setDistanceWithDirection(Direction direction) {
        if (direction != null &&
                direction.getA() != null
                && direction.getB() != null) {
            Float[] originCoordinates = direction.getA().getCoordinates();
            Float[] decisionCoordinates = direction.getB().getCoordinates();
            // Only emptiness is checked, yet index 1 is read, so each array needs at least two
            // entries; if the check fails, pixelDistance keeps its previous value.
            if (originCoordinates.length > 0 && decisionCoordinates.length > 0) {
                Float originEdgeX = originCoordinates[0];
                Float originEdgeY = originCoordinates[1];
                Float targetEdgeX = decisionCoordinates[0];
                Float targetEdgeY = decisionCoordinates[1];
                // Rounded to whole pixels: origin (0,0) and decision point (3,4) give sqrt(25),
                // which is 5.0.
                this.pixelDistance = (float) Math.round(Math.sqrt(Math.pow(targetEdgeX - originEdgeX, 2) + Math.pow(targetEdgeY - originEdgeY, 2)));
            }
        }
    }

    public void setPointsWithDirection(Direction direction) {
        originPoint = direction.getA();
        // For a turn, decision is B and completion is C; on arrival (no C), decision is null and
        // completion is B, the last point reached.
        decisionPoint = direction.getC() != null ? direction.getB() : null;
        completionPoint = direction.getC() != null ? direction.getC() : direction.getB();
    }

    /**
     * The text reuses the direction constant, giving for example "Turn Left"; on arrival the
     * direction is Arrive and the text is fixed.
     */
    public void setTextWithDirection(Direction direction) {
        // Avoids calling getValue when there is no completion point, because it would report
        // Forward for the zero angle.
        this.direction = direction.getC() != null ? direction.getValue() : Direction.ARRIVE;
        if (direction.getC() != null)
            text = "Turn " + direction.getValue();
        else
            text = "Arrive at your destination";
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDefaultInstruction() {
        return defaultInstruction;
    }

    public void setDefaultInstruction(String defaultInstruction) {
        this.defaultInstruction = defaultInstruction;
    }

    public float getTurnReferenceAngle() {
        return turnReferenceAngle;
    }

    public void setTurnReferenceAngle(float turnReferenceAngle) {
        this.turnReferenceAngle = turnReferenceAngle;
    }

    public float getPixelDistance() {
        return pixelDistance;
    }

    public void setPixelDistance(float pixelDistance) {
        this.pixelDistance = pixelDistance;
    }

    public PathType getPathType() {
        return pathType;
    }

    public void setPathType(PathType pathType) {
        this.pathType = pathType;
    }

    public Waypoint getOriginPoint() {
        return originPoint;
    }

    public void setOriginPoint(Waypoint originPoint) {
        this.originPoint = originPoint;
    }

    public Waypoint getDecisionPoint() {
        return decisionPoint;
    }

    public void setDecisionPoint(Waypoint decisionPoint) {
        this.decisionPoint = decisionPoint;
    }

    public Waypoint getCompletionPoint() {
        return completionPoint;
    }

    public void setCompletionPoint(Waypoint targetPoint) {
        this.completionPoint = targetPoint;
    }

    public Floor getNextFloor() {
        return nextFloor;
    }

    public void setNextFloor(Floor nextFloor) {
        this.nextFloor = nextFloor;
    }

    public SurroundingDefinition getSurroundingDefinition() {
        return surroundingDefinition;
    }

    public void setSurroundingDefinition(SurroundingDefinition surroundingDefinition) {
        this.surroundingDefinition = surroundingDefinition;
    }

    public SurroundingElements getSurroundingElements() {
        return surroundingElements;
    }

    public void setSurroundingElements(SurroundingElements surroundingElements) {
        this.surroundingElements = surroundingElements;
    }

    @Override
    public String toString() {
        // Lists one field per line. Null direction, text, defaultInstruction, pathType and
        // nextFloor are omitted, while the points and surroundings print "null".
        // surroundingElements shows only its shape count.
        String instruction = "";

        instruction +=
                (this.direction != null ? "direction = " + this.direction + "\n" : "")
                        + (this.text != null ? "text = " + this.text + "\n" : "")
                        + (this.defaultInstruction != null ? "defaultInstruction = " + this.defaultInstruction + "\n" : "")
                        + "turnReferenceAngle = " + this.turnReferenceAngle + "\n"
                        + "pixelDistance = " + this.pixelDistance + "\n"
                        + (this.pathType != null ? "pathType = " + this.pathType.toString() + "\n" : "")
                        + (this.originPoint != null ? "originPoint = " + this.originPoint + "\n" : "originPoint = null\n")
                        + (this.decisionPoint != null ? "decisionPoint = " + this.decisionPoint + "\n" : "decisionPoint = null\n")
                        + (this.completionPoint != null ? "completionPoint = " + this.completionPoint + "\n" : "completionPoint = null\n")
                        + (this.nextFloor != null ? "nextFloor = " + this.nextFloor + "\n" : "")
                        + (this.surroundingDefinition != null ? "surroundingDefinition = " + this.surroundingDefinition + "\n" : "surroundingDefinition = null\n")
                        + (this.surroundingElements != null ? "surroundingElements = " + this.surroundingElements.getShapes().length + "\n" : "surroundingElements = null")
        ;
        return instruction;
    }
}
