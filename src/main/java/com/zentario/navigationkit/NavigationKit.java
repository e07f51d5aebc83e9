package com.zentario.navigationkit;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.zentario.jmapandroidsdk.astar.ASNode;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.collections.MapCollection;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation;
import com.zentario.jmapandroidsdk.styles.JStyle;
import com.zentario.navigationkit.instructionfactory.Direction;
import com.zentario.navigationkit.instructionfactory.Instruction;
import com.zentario.navigationkit.instructionfactory.InstructionFactory;
import com.zentario.navigationkit.surroundings.SurroundingDefinition;
import com.zentario.navigationkit.surroundings.SurroundingElements;
import com.zentario.navigationkit.surroundings.SurroundingIcon;
import com.zentario.navigationkit.surroundings.SurroundingShape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

/**
 * NavigationKit
 *
 * Main API for creating instructions from paths, finding surrounding elements and
 * drawing paths with their instructions.
 */
public class NavigationKit {
    private JController controller;
    private InstructionFactory instructionFactory;

    /**
     * The default "forward" tolerance in degrees is used when no threshold is set.
     */
    private int angleThreshold = 20;

    /**
     * Constructs a NavigationKit instance with a default InstructionFactory that
     * looks at the "Units" layer.
     *
     * @param controller JController to provide accessible methods.
     */
    public NavigationKit(JController controller) {
        this.controller = controller;
        instructionFactory = new InstructionFactory(this, controller);
        instructionFactory.addLayerOfInterest("Units");
    }

    /**
     * Constructs a NavigationKit instance with provided NavigationKitOptions.
     * The InstructionFactory is configured with the values described in the provided options.
     *
     * @param controller      controller JController to provide accessible methods.
     * @param optionsProvided NavigationKitOptions to provide value options to init
     *                        InstructionFactory.
     */
    public NavigationKit(JController controller, NavigationKitOptions optionsProvided) {
        this.controller = controller;
        NavigationKitOptions options = optionsProvided;
        // A null options object gives the same setup as the single-argument constructor.
        if (optionsProvided == null) {
            // fall back to the defaults of the single-argument constructor
            instructionFactory = new InstructionFactory(this, controller);
            instructionFactory.addLayerOfInterest("Units");
            return;
        }

        instructionFactory = new InstructionFactory(this, controller);
        instructionFactory.setVisualLimitLeft(options.getVisualLimitLeft());
        instructionFactory.setVisualLimitRight(options.getVisualLimitRight());
        instructionFactory.setVisualRange(options.getVisualRange());

        // An empty list of layers of interest falls back to "Units", so the factory always has at
        // least one layer.
        if (options.getLayersOfInterest().isEmpty()) {
            instructionFactory.addLayerOfInterest("Units");
        } else {
            for (String loi : options.getLayersOfInterest()) {
                instructionFactory.addLayerOfInterest(loi);
            }
        }

        for (String obstacle : options.getVisualObstacles()) {
            instructionFactory.addVisualObstacles(obstacle);
        }
    }

    /**
     * Simple setter for the angle threshold of how straight a path should be to be considered "forward"
     * @param angleThreshold The threshold in degrees
     */
    public void setAngleThreshold(int angleThreshold) {
        this.angleThreshold = angleThreshold;
    }

    /**
     * Loops through each path and creates instructions list from each ASNode in the path, accounting
     * for floors and their respective maps and paths.
     *
     * @param paths Array of PathPerFloor, instructions are created for each floor of the path
     * @return Instruction[] the created instructions, empty if there is no controller.
     */
    public Instruction[] createInstructionsFromPaths(PathPerFloor[] paths) {
        // Builds one turn instruction per non-forward corner. Each floor change gets a vertical
        // instruction, and the last floor ends with a final instruction.
        ArrayList<Instruction> instructions = new ArrayList<>();

        if (controller == null) {
            return instructions.toArray(new Instruction[instructions.size()]);
        }

        MapCollection maps = controller.getActiveVenue().getMaps();

        for (int pathIndex = 0; pathIndex < paths.length; pathIndex++) {
            PathPerFloor path = paths[pathIndex];
            // Accumulates the length of straight legs since the last turn in coordinate units. It
            // is added to the next turn's distance and reset afterwards. For example, forward legs
            // of 5 and 7 followed by a turn whose own distance is 3 give 15.
            float addedMetersForPath = 0;

            Map pathMap = maps.getById(path.mapId);

            // The last node of this floor's path. It is used as the completion point of a floor
            // change and as the end of the final instruction.
            Waypoint destinationDecisionPoint = pathMap.getWaypoints().getById(path.points[path.points.length - 1].id);

            for (int nodeIndex = 0; nodeIndex < path.points.length; nodeIndex++) {
                ASNode[] points = path.points;
                Waypoint instructionWaypoint = pathMap.getWaypoints().getById(path.points[nodeIndex].id);
                Waypoint instructionWaypointNext;
                Waypoint instructionWaypointNextNext;

                if ((nodeIndex + 1) < points.length) {
                    instructionWaypointNext = pathMap.getWaypoints().getById(path.points[nodeIndex + 1].id);
                } else {
                    instructionWaypointNext = null;
                }

                if ((nodeIndex + 2) < points.length) {
                    instructionWaypointNextNext = pathMap.getWaypoints().getById(path.points[nodeIndex + 2].id);
                } else {
                    instructionWaypointNextNext = null;
                }

                // A direction needs three consecutive waypoints, so the last two nodes of each
                // path never produce a turn here. Nodes missing from the map's waypoints are
                // skipped as well.
                if (instructionWaypoint != null && instructionWaypointNext != null && instructionWaypointNextNext != null) {
                    Direction createdDirection = new Direction(instructionWaypoint, instructionWaypointNext, instructionWaypointNextNext, angleThreshold);

                    // Corners within angleThreshold count as "Forward" and only add distance.
                    if (!createdDirection.getValue().equalsIgnoreCase("Forward")) {
                        Instruction createdInstruction = instructionFactory.createFromDirection(createdDirection);
                        createdInstruction.setPixelDistance(createdInstruction.getPixelDistance() + addedMetersForPath);

                        float bearingToNext = pointPairToBearingDegrees(
                                new PointF(instructionWaypoint.getCoordinates()[0].floatValue(), instructionWaypoint.getCoordinates()[1].floatValue()),
                                new PointF(instructionWaypointNext.getCoordinates()[0].floatValue(), instructionWaypointNext.getCoordinates()[1].floatValue())
                        );
                        float bearingToNextNext = pointPairToBearingDegrees(
                                new PointF(instructionWaypoint.getCoordinates()[0].floatValue(), instructionWaypoint.getCoordinates()[1].floatValue()),
                                new PointF(instructionWaypointNextNext.getCoordinates()[0].floatValue(), instructionWaypointNextNext.getCoordinates()[1].floatValue())
                        );
                        // The turn reference is the angle at the current waypoint between the next
                        // and next-next waypoints, using the sign convention of
                        // getRelativeAngleWithDegrees.
                        createdInstruction.setTurnReferenceAngle(getRelativeAngleWithDegrees(bearingToNext, bearingToNextNext));
                        instructions.add(createdInstruction);
                        addedMetersForPath = 0;
                    } else {
                        addedMetersForPath += distanceBetweenPoint(
                                new PointF(instructionWaypoint.getCoordinates()[0].floatValue(), instructionWaypoint.getCoordinates()[1].floatValue()),
                                new PointF(instructionWaypointNext.getCoordinates()[0].floatValue(), instructionWaypointNext.getCoordinates()[1].floatValue())
                        );
                    }
                }
            }

            // Used to describe verticality instructions
            if (pathIndex < (paths.length - 1)) {
                Map currentMap = maps.getById(path.mapId);
                Map nextMap = maps.getById(paths[pathIndex + 1].mapId);

                String pathType = path.pathType.getName();

                Floor pathTypeCurrentFloor = controller.getCurrentBuilding().getFloors().getByMap(currentMap);
                Floor pathTypeNextFloor = controller.getCurrentBuilding().getFloors().getByMap(nextMap);

                Instruction nextInstruction = new Instruction();
                // Only a strictly higher level gives "up"; equal levels give "down".
                String direction = pathTypeNextFloor.getLevel() > pathTypeCurrentFloor.getLevel() ? "up" : "down";
                nextInstruction.setDirection(direction);
                nextInstruction.setText("Take the " + pathType + " " + nextInstruction.getDirection() + " to " + pathTypeNextFloor.getName());
                nextInstruction.setCompletionPoint(destinationDecisionPoint);
                nextInstruction.setPathType(path.pathType);
                nextInstruction.setNextFloor(pathTypeNextFloor);

                instructions.add(nextInstruction);
            } else if (path.points.length < 2) {
                Waypoint instructionWaypoint = pathMap.getWaypoints().getById(path.points[0].id);
                Direction createdDirection = new Direction(instructionWaypoint, null, null, angleThreshold);
                Instruction instruction = instructionFactory.createFromDirection(createdDirection);
                instruction.setTurnReferenceAngle(0);
                instruction.setPixelDistance(0);
                instructions.add(instruction);
            } else {
                // Otherwise the final instruction covers the last leg, from the second-to-last
                // node to the destination. Its distance is only the forward distance still
                // accumulated.
                Waypoint startingNode = pathMap.getWaypoints().getById(path.points[path.points.length - 2].id);
                Direction createdDirection = new Direction(startingNode, destinationDecisionPoint, null, angleThreshold);
                Instruction lastInstruction = instructionFactory.createFromDirection(createdDirection);
                lastInstruction.setTurnReferenceAngle(Direction.getAngle(startingNode, destinationDecisionPoint));
                lastInstruction.setPixelDistance(addedMetersForPath);
                instructions.add(lastInstruction);
            }
        }

        return instructions.toArray(new Instruction[instructions.size()]);
    }

    /**
     * <p>
     * getSurroundingElements algorithm:
     * <ol>
     * <li>Layers of interest are layers whose shapes and icons may be returned.</li>
     * <li>Visual obstacles are layers whose shapes may block the view.</li>
     * </ol>
     * </p>
     * <p>
     * <ol>
     * <li>Calculates the visual limit points (left, gaze, right) and forms a polygon from the origin
     * through these points. Shapes of the searched layers whose bounds intersect this polygon's
     * bounds are examined.</li>
     * <li>Keeps the segments of those shapes that reach into the visual range, grouped by layer of
     * interest or as obstacles.</li>
     * <li>The segment closest to the origin along the gaze ray is visible. Other segments are visible
     * if one of their ends lies within the visual limits and a ray from the origin to one of their
     * points is not blocked by another segment.</li>
     * <li>Icons of the layers of interest that lie inside the polygon and are not hidden behind a
     * visible segment are collected.</li>
     * <li>Shapes and icons are sorted by distance from the origin.</li>
     * </ol>
     * </p>
     *
     * @param definition A class to describe parameters for the described algorithm to follow
     * @return SurroundingElements shapes and icons that are within view of user.
     */
    public SurroundingElements getSurroundingElements(SurroundingDefinition definition) {
        // This piece of the code creates the rays needed to feed the following method calls
        float leftAngle = definition.getGazeDirection() - definition.getVisualLimitLeft();
        float gazeAngle = definition.getGazeDirection();
        float rightAngle = definition.getGazeDirection() + definition.getVisualLimitRight();

        // The angles use cos/sin with screen y growing downward, so increasing angle turns
        // clockwise on screen. The left limit is therefore subtracted from the gaze direction, and
        // the right limit is added.
        float gazeX = (float) (definition.getPoint().x + definition.getVisualRange()
                * Math.cos(gazeAngle * Math.PI / 180));
        float gazeY = (float) (definition.getPoint().y + definition.getVisualRange()
                * Math.sin(gazeAngle * Math.PI / 180));

        // This piece of code find the bearing that was created based on the rays created previously
        float gazeBearing = pointPairToBearingDegrees(definition.getPoint(), new PointF(gazeX, gazeY));
        SurroundingElements surroundings = new SurroundingElements();
        PointF center = definition.getPoint();
        float visualRange = definition.getVisualRange();
        HashMap<String, ArrayList<ArrayList<PointF>>> mappedShapes = new HashMap<>();
        HashMap<ArrayList<PointF>, JShapeDrawable> segmentToShape = new HashMap<>();

        // Layers of interest and visual obstacles are both searched for shapes
        ArrayList<String> layersOfInterest = new ArrayList<>();
        layersOfInterest.addAll(definition.getLayersOfInterest());
        layersOfInterest.addAll(definition.getVisualObstacles());

        ArrayList<PointF> polygonPoints = new ArrayList<>();

        for (String poi : layersOfInterest) {

            // Get shapes in layer
            JShapeDrawable[] shapesInLayer = controller.getShapesInLayer(poi, definition.getMap());

            // Create path to check on with
            float leftPointX = (float) (definition.getPoint().x
                    + definition.getVisualRange() * Math.cos(leftAngle * Math.PI / 180));
            float leftPointY = (float) (definition.getPoint().y
                    + definition.getVisualRange() * Math.sin(leftAngle * Math.PI / 180));
            float rightPointX = (float) (definition.getPoint().x
                    + definition.getVisualRange() * Math.cos(rightAngle * Math.PI / 180));
            float rightPointY = (float) (definition.getPoint().y
                    + definition.getVisualRange() * Math.sin(rightAngle * Math.PI / 180));

            // Field of view polygon: origin, left limit, gaze point, right limit
            PointF left = new PointF(leftPointX, leftPointY);
            PointF right = new PointF(rightPointX, rightPointY);

            Path bezierPath = new Path();
            bezierPath.moveTo(definition.getPoint().x, definition.getPoint().y);
            bezierPath.lineTo(left.x, left.y);
            bezierPath.lineTo(gazeX, gazeY);
            bezierPath.lineTo(right.x, right.y);
            bezierPath.close();

            // Store only if there isn't already a poly path
            if (polygonPoints.size() < 1) {
                polygonPoints.add(definition.getPoint());
                polygonPoints.add(left);
                polygonPoints.add(new PointF(gazeX, gazeY));
                polygonPoints.add(right);
            }

            RectF polygonBounds = new RectF();
            bezierPath.computeBounds(polygonBounds, true);

            // Only shapes whose bounds intersect the bounds of the field of view are examined
            for (JShapeDrawable shape : shapesInLayer) {
                // Only the shape's bounds are compared with the polygon's bounds. This is a coarse
                // filter; the per-segment range check follows.
                if (RectF.intersects(shape.getBounds(), polygonBounds)) {
                    ArrayList<ArrayList<PointF>> segments = shape.getSegments();

                    for (ArrayList<PointF> segment : segments) {

                        // A segment is kept if its straight line between first and last point
                        // reaches within visualRange of the origin.
                        if (doesSegmentWithPoint(segment.get(0), segment.get(segment.size() - 1), center, visualRange)) {

                            // Since segment is valid in bounds, only store as ROI
                            // if segment class name is equal to layer name
                            if (shape.getClassName().equalsIgnoreCase(poi)
                                    && definition.getLayersOfInterest().contains(shape.getClassName())) {
                                ArrayList<ArrayList<PointF>> segmentsInLayer = mappedShapes.get(poi);

                                // The per-layer list is created on first use. It is put back into
                                // the map in both cases.
                                if (segmentsInLayer != null) {
                                    segmentsInLayer.add(segment);
                                } else {
                                    segmentsInLayer = new ArrayList<>();
                                    segmentsInLayer.add(segment);
                                }

                                mappedShapes.put(poi, segmentsInLayer);
                                // Only layer-of-interest segments are mapped to their shape. This
                                // map is what separates returnable segments from obstacles later.
                                segmentToShape.put(segment, shape);
                            } else {

                                // Everything else is treated as an obstacle
                                ArrayList<ArrayList<PointF>> segmentsInLayer = mappedShapes.get("Obstacles");

                                if (segmentsInLayer != null) {
                                    segmentsInLayer.add(segment);
                                } else {
                                    segmentsInLayer = new ArrayList<>();
                                    segmentsInLayer.add(segment);
                                }

                                mappedShapes.put("Obstacles", segmentsInLayer);
                            }
                        }
                    }
                }
            }
        }

        // Segments found to be visible; they block the view of icons behind them
        ArrayList<ArrayList<PointF>> visiblyBlockingSegments = new ArrayList<>();

        // This array represents the ray that will be used to check against segments
        ArrayList<PointF> ray = new ArrayList<>();
        ray.add(definition.getPoint());
        ray.add(new PointF(gazeX, gazeY));

        // Find the segment closest to the origin along the gaze ray
        ArrayList<PointF> closestVisualSegment = null;
        // Holds the segment whose crossing with the gaze ray is nearest the origin. It stays null
        // when nothing crosses the ray.
        float shortestDistance = Float.MAX_VALUE;

        Iterator iterator = mappedShapes.keySet().iterator();

        // Loop through all shapes found in layers.
        while (iterator.hasNext()) {
            ArrayList<ArrayList<PointF>> shapeWithIntersections = mappedShapes.get(iterator.next());

            for (ArrayList<PointF> pointsToCheck : shapeWithIntersections) {
                PointF intersection = getIntersectionWithRay(ray, pointsToCheck);

                if (intersection != null) {
                    float storedDistance = distanceBetweenPoint(intersection, definition.getPoint());
                    if (storedDistance < shortestDistance) {
                        closestVisualSegment = pointsToCheck;
                        shortestDistance = storedDistance;
                    }
                }
            }
        }

        Path visualPath = new Path();
        visualPath.moveTo(definition.getPoint().x, definition.getPoint().y);
        visualPath.lineTo(gazeX, gazeY);

        // Find distances
        ArrayList<SurroundingShape> storedShapes = new ArrayList<>();

        iterator = mappedShapes.keySet().iterator();

        while (iterator.hasNext()) {
            ArrayList<ArrayList<PointF>> shapeWithIntersections = mappedShapes.get(iterator.next());

            for (ArrayList<PointF> pointsToCheck : shapeWithIntersections) {
                // Obstacle segments have no entry here, so shape is null for them.
                JShapeDrawable shape = segmentToShape.get(pointsToCheck);
                Boolean foundInStored = false;

                // A shape already stored through an earlier segment is skipped. The match is by
                // reference.
                for (SurroundingShape shapeStored : storedShapes) {
                    if (shapeStored.getShape() == shape) {
                        foundInStored = true;
                        break;
                    }
                }

                if (foundInStored) {
                    continue;
                }

                Boolean passComplete = true;
                // The comparison uses list equality, so a segment whose points equal those of the
                // closest one is also taken as closest.
                if (closestVisualSegment != null && closestVisualSegment.equals(pointsToCheck)) {
                    // The segment closest along the gaze ray is always visible
                    visiblyBlockingSegments.add(pointsToCheck);

                    if (shape != null) {
                        SurroundingShape surroundingShape = new SurroundingShape();
                        surroundingShape.setShape(shape);
                        surroundingShape.setLayerName(shape.getClassName());

                        PointF destPoints = new PointF();
                        surroundingShape.setDistance(distanceToSegment(definition.getPoint(), pointsToCheck, destPoints));
                        surroundingShape.setAngle(getRelativeAngleWithDegrees(gazeBearing, pointPairToBearingDegrees(definition.getPoint(), destPoints)));
                        storedShapes.add(surroundingShape);
                    }

                    continue;
                } else {
                    float bearingToStart = pointPairToBearingDegrees(definition.getPoint(), pointsToCheck.get(0));
                    float bearingToEnd = pointPairToBearingDegrees(definition.getPoint(), pointsToCheck.get(pointsToCheck.size() - 1));

                    float relativeToStart = getRelativeAngleWithDegrees(gazeBearing, bearingToStart);
                    float relativeToEnd = getRelativeAngleWithDegrees(gazeBearing, bearingToEnd);

                    // A segment end is within view when its relative angle lies strictly inside
                    // the left limit (negative side) or the right limit (positive side). An end
                    // exactly on the gaze line (0) counts for neither side.
                    Boolean intersectsWithStart = ((relativeToStart < 0) && Math.abs(relativeToStart) < definition.getVisualLimitLeft());

                    if ((relativeToStart > 0) && Math.abs(relativeToStart) < definition.getVisualLimitRight()) {
                        intersectsWithStart = true;
                    }

                    Boolean intersectsWithEnd = ((relativeToEnd < 0) && Math.abs(relativeToEnd) < definition.getVisualLimitLeft());

                    if ((relativeToEnd > 0) && Math.abs(relativeToEnd) < definition.getVisualLimitRight()) {
                        intersectsWithEnd = true;
                    }

                    // Segments with neither end inside the visual limits are skipped. Such a
                    // segment is then neither returned nor used to block icons.
                    if (!(intersectsWithStart || intersectsWithEnd)) {
                        continue;
                    }

                    Boolean innerBreak = false;

                    for (PointF pointToCheck : pointsToCheck) {
                        ArrayList<PointF> leaderRayPoints = new ArrayList<>();
                        leaderRayPoints.add(definition.getPoint());
                        leaderRayPoints.add(pointToCheck);

                        Boolean possibleLeaderRay = true;
                        Iterator possibleLeadersIterator = mappedShapes.keySet().iterator();

                        while (possibleLeadersIterator.hasNext()) {
                            ArrayList<ArrayList<PointF>> possibleLeaderShape = mappedShapes.get(possibleLeadersIterator.next());

                            for (ArrayList<PointF> possibleLeader : possibleLeaderShape) {
                                // A segment is not tested against itself. The check is by
                                // reference, because the same list object is stored in
                                // mappedShapes.
                                if (possibleLeader == pointsToCheck) {
                                    continue;
                                }

                                PointF leaderIntersection = getIntersectionWithRay(leaderRayPoints, possibleLeader);
                                // Both the end point and the intersection are rounded up to whole
                                // pixels. A ray that meets another segment only at the point being
                                // checked (for example, where two walls share a corner) is
                                // therefore not treated as blocked.
                                float leaderX = (float) Math.ceil(pointToCheck.x);
                                float leaderY = (float) Math.ceil(pointToCheck.y);
                                PointF leader = new PointF(leaderX, leaderY);

                                if (leaderIntersection == null) {
                                    continue;
                                }

                                leaderIntersection = new PointF((float) Math.ceil(leaderIntersection.x), (float) Math.ceil(leaderIntersection.y));

                                // Any crossing other than at the checked point itself blocks this
                                // ray. The next point of the segment is then tried.
                                if (!leaderIntersection.equals(leader)) {
                                    possibleLeaderRay = false;
                                    break;
                                }
                            }

                            if (possibleLeaderRay == false) {
                                break;
                            }
                        }

                        // This segment counts as visible through an unblocked ray. It is added to
                        // the blockers for the icon test, even when it has no shape (obstacle
                        // segments have none in segmentToShape).
                        if (possibleLeaderRay) {
                            visiblyBlockingSegments.add(pointsToCheck);

                            if (shape == null) {
                                innerBreak = true;
                            } else {
                                // A shape may own several segments. Only its first visible segment
                                // produces a SurroundingShape.
                                for (SurroundingShape sShape : storedShapes) {
                                    if (sShape.getShape() == shape) {
                                        passComplete = false;
                                        innerBreak = true;
                                        break;
                                    }
                                }

                                if (passComplete == false) {
                                    break;
                                }

                                SurroundingShape surroundingShape = new SurroundingShape();
                                surroundingShape.setShape(shape);
                                surroundingShape.setLayerName(shape.getClassName());

                                PointF destPoints = new PointF();
                                surroundingShape.setDistance(distanceToSegment(definition.getPoint(), pointsToCheck, destPoints));
                                surroundingShape.setAngle(getRelativeAngleWithDegrees(gazeBearing, pointPairToBearingDegrees(definition.getPoint(), destPoints)));

                                storedShapes.add(surroundingShape);
                                innerBreak = true;
                                break;
                            }
                        } else {
                            continue;
                        }

                        if (innerBreak) {
                            break;
                        }
                    }

                }
            }
        }

        // sort by distance
        Collections.sort(storedShapes, new Comparator<SurroundingShape>() {
            @Override
            public int compare(SurroundingShape surroundingShape, SurroundingShape t1) {
                return Float.valueOf(surroundingShape.getDistance()).compareTo(Float.valueOf(t1.getDistance()));
            }
        });

        SurroundingShape[] surroundingShapes = new SurroundingShape[storedShapes.size()];
        surroundingShapes = storedShapes.toArray(surroundingShapes);
        surroundings.setShapes(surroundingShapes);

        // Field of view polygon used to find icons
        Path polygonPath = new Path();
        if (polygonPoints.size() > 0) {
            PointF firstPolygonPoint = polygonPoints.get(0);
            polygonPath.moveTo(firstPolygonPoint.x, firstPolygonPoint.y);
            for (int i = 1; i < polygonPoints.size(); i++) {
                PointF currentPoint = polygonPoints.get(i);
                polygonPath.lineTo(currentPoint.x, currentPoint.y);
            }
            polygonPath.close();
        }

        // Calculate surrounding icons based on the polygon we created
        ArrayList<SurroundingIcon> sIcons = new ArrayList<>();
        ArrayList<JIconDrawable> icons = new ArrayList<>();

        // For each interested layer, fetch the MapLayer and its icon drawables
        for (String poi : definition.getLayersOfInterest()) {
            ArrayList<JIconDrawable> iconsInLayer = new ArrayList<>();

            MapLayer mapLayer = controller.getMapView().getCurrentMapDrawable().getMapLayer(poi);

            if (mapLayer != null) {
                JIconDrawable[] iconDrawables = mapLayer.getIconDrawables();
                iconsInLayer.addAll(new ArrayList<>(Arrays.asList(iconDrawables)));
            }

            icons.addAll(iconsInLayer);
        }

        // The path is already created, all we have to do is check for any within bounds
        for (JIconDrawable icon : icons) {
            // Find the coords of the icon
            Waypoint waypointOfItem = definition.getMap().getWaypoints().getById(icon.getWaypointId());

            // Icons whose waypoint is not on the definition's map are ignored.
            if (waypointOfItem == null) {
                continue;
            } else {
                PointF iconCoords = new PointF(waypointOfItem.getCoordinates()[0].floatValue(), waypointOfItem.getCoordinates()[1].floatValue());
                Boolean intersects = true;
                Boolean isValid = true;

                RectF boundsOfPolygon = new RectF();
                polygonPath.computeBounds(boundsOfPolygon, true);

                // Check for actual intersect
                Region pathRegion = new Region();
                Region pathClip = new Region((int) boundsOfPolygon.left, (int) boundsOfPolygon.top,
                        (int) boundsOfPolygon.right, (int) boundsOfPolygon.bottom);
                pathRegion.setPath(polygonPath, pathClip);
                intersects = pathRegion.contains((int) iconCoords.x, (int) iconCoords.y);

                if (intersects) {
                    // An icon hidden behind a visible segment is skipped
                    ArrayList<PointF> rayPoints = new ArrayList<>();
                    rayPoints.add(definition.getPoint());
                    rayPoints.add(iconCoords);

                    // An icon is kept only if the line from the origin to it crosses no visible
                    // segment. A crossing exactly at the icon counts as blocking.
                    for (ArrayList<PointF> blockingSegment : visiblyBlockingSegments) {
                        PointF intersectionWithRay = getIntersectionWithRay(rayPoints, blockingSegment);

                        if (intersectionWithRay != null) {
                            isValid = false;
                            break;
                        }
                    }

                    if (isValid) {
                        SurroundingIcon surroundingIcon = new SurroundingIcon();
                        surroundingIcon.setIcon(icon);
                        surroundingIcon.setLayerName(icon.getClassName());

                        float bearingToPoint = pointPairToBearingDegrees(definition.getPoint(), iconCoords);
                        // The angle is relative to the gaze bearing: positive means clockwise
                        // (right) on screen and negative means left.
                        surroundingIcon.setAngle(getRelativeAngleWithDegrees(pointPairToBearingDegrees(definition.getPoint(), new PointF(gazeX, gazeY)), bearingToPoint));
                        surroundingIcon.setDistance(distanceBetweenPoint(definition.getPoint(), iconCoords));
                        sIcons.add(surroundingIcon);
                    }
                }
            }
        }

        // sort by distance
        Collections.sort(sIcons, new Comparator<SurroundingIcon>() {
            @Override
            public int compare(SurroundingIcon surroundingIcon, SurroundingIcon t1) {
                return Float.valueOf(surroundingIcon.getDistance()).compareTo(Float.valueOf(t1.getDistance()));
            }
        });

        SurroundingIcon[] sIconArray = new SurroundingIcon[sIcons.size()];
        sIconArray = sIcons.toArray(sIconArray);
        surroundings.setIcons(sIconArray);

        return surroundings;
    }

    /**
     * Convenience method to better utilize classes and methods from NavigationKit,
     * draws the requested path in provided style.
     * Create instructions through <code>createInstructionsFromPaths()</code> for each floor among all in paths.
     * For each instruction, create a <code>NavDirectionPopupDrawable</code> instance at instruction point with the specified style.
     *
     * @param paths           PathPerFloor[] for a given path in form of an array of PathPerFloor objects.
     * @param style           JStyle for styling the path that was created
     * @param iconStyle       JStyle for styling the icon object that will be created with each nav instruction
     * @param iconLabelStyle  JStyle for styling the separate label object that will be created with each nav instruction
     */
    public void drawPathWithInstructions(PathPerFloor[] paths, JStyle style, JStyle iconStyle, JStyle iconLabelStyle) {

        Instruction[] instructions = createInstructionsFromPaths(paths);

        for (final Instruction instruction : instructions) {

            // Any instruction whose text contains "arrive" is labelled ARRIVE, whatever its
            // direction. Otherwise the upper-cased direction is used.
            String text = instruction.getText().toLowerCase().contains("arrive") ? "ARRIVE" : instruction.getDirection().toUpperCase();

            final NavDirectionPopupDrawable drawable = new NavDirectionPopupDrawable(
                    text,
                    iconStyle,
                    iconLabelStyle);

            // Floor-change instructions have only a completion point, so it is used when there is
            // no decision point. Instructions with neither are not drawn.
            Waypoint decisionPoint = instruction.getDecisionPoint() != null ? instruction.getDecisionPoint() : instruction.getCompletionPoint();

            if (decisionPoint != null) {
                Map map = controller.getActiveVenue().getMaps().getById(decisionPoint.getMapId());

                if (map != null) {
                    controller.addComponent(drawable, map, decisionPoint, "Wayfind-Layer");
                }
            }
        }

        // The path itself is drawn after all instruction markers have been added.
        controller.drawWayfindingPath(paths, style);
    }

    /**
     * Set a custom instructionFactory to be used for Instruction creation.
     *
     * @param instructionFactory InstructionFactory custom factory to create Instructions.
     */
    public void setInstructionFactory(InstructionFactory instructionFactory) {
        this.instructionFactory = instructionFactory;
    }

    /**
     * Checks user distance from each line segment of the path on the user's map and determines
     * if user veered too far from the path by a provided threshold amount of millimeters.
     * Only the first path on the user's map with at least two points is checked.
     *
     * @param paths   PathPerFloor[] for a given path in form of an array of PathPerFloor objects.
     * @param maxDist float representing the maximum threshold allowed in millimeters.
     * @return boolean whether user has veered off the path or not.
     */
    public boolean hasUserVeeredOffRoute(PathPerFloor[] paths, float maxDist) {
        UserLocation userLocation = UserLocation.getInstance();
        boolean hasUserVeeredOffRoute = false;

        for (PathPerFloor path : paths) {
            // Only paths on the user's current map are considered. The method returns after the
            // first such path that has at least two points.
            if (userLocation.getMapId() != path.mapId) {
                continue;
            }

            if (path.points.length < 2) {
                continue;
            }

            PointF userLocationPoint = new PointF(userLocation.getX(), userLocation.getY());
            ArrayList<Float> distancesFromPath = new ArrayList<>();

            for (int i = 0; i < path.points.length - 1; i++) {
                PointF pathNodeA = path.points[i].asPointF();
                PointF pathNodeB = path.points[i + 1].asPointF();

                // This is the pixel distance from the user to each leg of the path. The closest
                // leg decides the result.
                float minimumDistance = Utilities.distanceFromPointToLine(userLocationPoint, pathNodeA, pathNodeB);

                // Adds distance from userLocation to currentPathStep
                distancesFromPath.add(minimumDistance);
            }

            float minimumDistance = Collections.min(distancesFromPath);

            // Checks if minimumDistance is greater than desired threshold, if true "user
            // veered off route"
            if ((minimumDistance * controller.getCurrentMap().getMmPerPixel()) > maxDist) {
                hasUserVeeredOffRoute = true;
            }

            return hasUserVeeredOffRoute;
        }

        return hasUserVeeredOffRoute;
    }

    /**
     * Tests whether the segment from startSegment to endSegment touches the circle around center
     * with the given radius. The segment is written as start + t * d with t in [0, 1] and solved
     * against the circle equation. An endpoint lying exactly on the circle counts as touching.
     */
    private boolean doesSegmentWithPoint(PointF startSegment, PointF endSegment, PointF center, float radius) {
        Boolean result = false;

        // Check if start or end is in circle
        Boolean isPointInBezier = circleWithCenter(center, radius, startSegment);
        Boolean isEndInPath = circleWithCenter(center, radius, endSegment);

        // If either end intersects, do not process further, just mark as intersected
        if (isPointInBezier || isEndInPath) {
            return true;
        }

        PointF d = new PointF(endSegment.x - startSegment.x, endSegment.y - startSegment.y);
        PointF f = new PointF(startSegment.x - center.x, startSegment.y - center.y);

        // These are the quadratic coefficients of |f + t*d|^2 = radius^2. If start and end are the
        // same point, a is 0 and only the endpoint check above can return true.
        float a = dotProductOfPoint(d, d);
        float b = 2 * dotProductOfPoint(f, d);
        float c = dotProductOfPoint(f, f) - radius * radius;

        float discriminant = (b * b) - (4 * a * c);

        if (discriminant < 0) {
            return false;
        } else {
            // Ray didn't totally miss the circle,
            // so there is a solution to
            // the quadratic equation
            discriminant = (float) Math.sqrt(discriminant);

            // Either solution may be on or off the ray, need
            // to test both.
            float t1 = (-b - discriminant) / (2 * a);
            float t2 = (-b + discriminant) / (2 * a);

            // Only roots with t in [0, 1] lie on the segment itself. Roots outside that range hit
            // the infinite line beyond the segment's ends.
            if (t1 >= 0 && t1 <= 1) {
                // t1 is the intersection, and it's closer than t2
                // (since t1 uses -b - discriminant)
                result = true;
            } else if (t2 >= 0 && t2 <= 1) {
                // t2 is a intersection, but not t1
                result = true;
            } else {
                result = false;
            }

        }

        return result;
    }

    private boolean circleWithCenter(PointF center, float radius, PointF p) {
        float dist = (float) Math.sqrt((p.x - center.x) * (p.x - center.x) + (p.y - center.y) * (p.y - center.y));
        return dist <= radius;
    }

    private float dotProductOfPoint(PointF a, PointF b) {
        return a.x * b.x + a.y * b.y;
    }

    /**
     * Intersects the segment between the first and last point of ray with the segment between the
     * first and last point of linePoints. Any points in between are ignored. Parallel or collinear
     * pairs (denominator 0) return null, even if they overlap.
     */
    private PointF getIntersectionWithRay(ArrayList<PointF> ray, ArrayList<PointF> linePoints) {

        PointF rayStart = ray.get(0);
        PointF rayEnd = ray.get(ray.size() - 1);

        float rayStartX = rayStart.x;
        float rayStartY = rayStart.y;
        float rayEndX = rayEnd.x;
        float rayEndY = rayEnd.y;

        PointF rayPointA = new PointF(rayStartX, rayStartY);
        PointF rayPointB = new PointF(rayEndX, rayEndY);

        PointF lineStart = linePoints.get(0);
        PointF lineEnd = linePoints.get(linePoints.size() - 1);

        float lineStartX = lineStart.x;
        float lineStartY = lineStart.y;
        float lineEndX = lineEnd.x;
        float lineEndY = lineEnd.y;

        PointF lineA = new PointF(lineStartX, lineStartY);
        PointF lineB = new PointF(lineEndX, lineEndY);


        float denominator = ((rayPointB.x - rayPointA.x) * (lineB.y - lineA.y)) - ((rayPointB.y - rayPointA.y) * (lineB.x - lineA.x));
        float numerator1 = ((lineA.x - rayPointA.x) * (lineB.y - lineA.y)) - ((lineA.y - rayPointA.y) * (lineB.x - lineA.x));
        float numerator2 = ((lineA.x - rayPointA.x) * (rayPointB.y - rayPointA.y)) - ((lineA.y - rayPointA.y) * (rayPointB.x - rayPointA.x));

        PointF result = null;

        if (denominator == 0) return result;

        // r is the position along the ray and s the position along the line, both as fractions of
        // their lengths. Both must lie in [0, 1] inclusive, so touching at an endpoint counts as
        // an intersection.
        float r = numerator1 / denominator;
        float s = numerator2 / denominator;

        if ((r < 0 || r > 1) || (s < 0 || s > 1)) {
            return result;
        }

        result = new PointF();
        // The hit point is placed on the ray using r. For example, a ray from (0,0) to (10,0)
        // crossing a line at r = 0.3 gives (3, 0).
        result.set(rayPointA.x + r * (rayPointB.x - rayPointA.x), rayPointA.y + r * (rayPointB.y - rayPointA.y));

        return result;
    }

    private float distanceBetweenPoint(PointF p1, PointF p2) {
        float xDiff = p2.x - p1.x;
        float yDiff = p2.y - p1.y;
        return (float) Math.sqrt((xDiff * xDiff) + (yDiff * yDiff));
    }

    /**
     * Returns a bearing in degrees measured from +x, rising counterclockwise as drawn on screen (y
     * grows downward). The range is (0, 360]. For example, a vector of (0, -1) (straight up) gives
     * 90, (-1, 0) gives 180, (0, 1) gives 270, and (1, 0) gives 360 rather than 0, because y == 0
     * takes the second branch.
     */
    private float pointPairToBearingDegrees(PointF startingPoint, PointF endingPoint) {
        PointF originPoint = new PointF(endingPoint.x - startingPoint.x, endingPoint.y - startingPoint.y); // get origin point to origin by subtracting end from start

        // get bearing in radians
        double bearingRadians;

        // A negative y means "up" on screen, so y is negated to get a conventional angle in [0,
        // 180]. Otherwise x is negated and PI is added, which maps the lower half onto (180, 360].
        if (originPoint.y < 0) {
            // this computes bearings above 180-degrees, i.e. between -y axis and +x axis, at |negative y| x=right y=down
            bearingRadians = Math.atan2(-originPoint.y, originPoint.x);
        } else {
            // this computes bearings below 180-degrees, ie. between +y axis and -x axis, at |positive y| x=right y=down
            bearingRadians = Math.atan2(originPoint.y, -originPoint.x) + Math.PI;
        }

        float bearingDegrees = (float) (bearingRadians * (180 / Math.PI));

        return bearingDegrees;
    }

    /**
     * Returns original minus destination, wrapped into [-180, 180]. Because bearings rise
     * counterclockwise, a positive result means the destination lies clockwise (to the right on
     * screen) of the original. For example, original 90 and destination 120 give -30; original 10
     * and destination 350 give +20; original 350 and destination 10 give -20.
     */
    private float getRelativeAngleWithDegrees(float original, float destination) {
        float relativeToOriginal = (float) (destination - original);

        // A raw gap above 180 degrees means the short way round crosses the 0/360 seam, so the gap
        // is measured through 360 instead.
        if (Math.abs(relativeToOriginal) > 180) {
            if (destination > original) {
                relativeToOriginal = (float) Math.abs(360.0 - destination + original);
            } else if (destination < original) {
                relativeToOriginal = -(Math.abs(360 - original + destination));
            } else {
                relativeToOriginal = 0;
            }
        } else {
            // Within 180 degrees the sign is flipped, so the result keeps the "original minus
            // destination" convention used by the wrap branch.
            if (destination > original) {
                relativeToOriginal = -relativeToOriginal;
            } else if (destination < original) {
                relativeToOriginal = (float) original - destination;
            } else {
                relativeToOriginal = 0;
            }
        }

        return relativeToOriginal; // in terms of +/- degrees
    }

    private float getPixelsFromInches(float startingDistance) {
        // There are 25.4 millimetres per inch. For example, 2 inches is 50.8 mm, which is then
        // divided by the map's mm-per-pixel.
        return getPixelsFromMillimeters((float) (startingDistance * 25.4));
    }

    private float getPixelsFromMillimeters(float startingDistance) {
        float currentConversionRate = controller.getCurrentMap().getMmPerPixel();
        return startingDistance / currentConversionRate;
    }

    /**
     * Returns the shortest distance from p to the segment between the first and last of
     * segmentPoints. The closest point found is written into destinationPoint, which the callers
     * then use to compute an angle.
     */
    private float distanceToSegment(PointF p, ArrayList<PointF> segmentPoints, PointF destinationPoint) {
        PointF startingPoint = segmentPoints.get(0);
        PointF endingPoint = segmentPoints.get(segmentPoints.size() - 1);

        float distanceBetweenSegmentPoints = distanceBetweenPoint(startingPoint, endingPoint);

        if (distanceBetweenSegmentPoints == 0) {
            // Segment end points are the same, no need for complicated calculations
            destinationPoint.set(endingPoint.x, endingPoint.y);
            return distanceBetweenPoint(p, endingPoint);
        }

        // Projection of p onto the segment, as a fraction of its length
        float t = ((p.x - startingPoint.x) * (endingPoint.x - startingPoint.x) + (p.y - startingPoint.y) * (endingPoint.y - startingPoint.y)) /
                (distanceBetweenSegmentPoints * distanceBetweenSegmentPoints);

        // t is clamped to [0, 1] so the closest point never leaves the segment. A projection
        // beyond either end falls back to that endpoint.
        if (t < 0) {
            destinationPoint.set(startingPoint.x, startingPoint.y);
            return distanceBetweenPoint(p, startingPoint);
        }

        if (t > 1) {
            destinationPoint.set(endingPoint.x, endingPoint.y);
            return distanceBetweenPoint(p, endingPoint);
        }

        // The foot of the perpendicular. For example, a segment from (0,0) to (10,0) with p at
        // (4,3) gives t = 0.4, a closest point of (4,0), and a distance of 3.
        PointF shortestPoint = new PointF(startingPoint.x + t * (endingPoint.x - startingPoint.x),
                startingPoint.y + t * (endingPoint.y - startingPoint.y));

        destinationPoint.set(shortestPoint.x, shortestPoint.y);
        return distanceBetweenPoint(p, shortestPoint);
    }
}
