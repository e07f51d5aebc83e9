/*
 * The constructor indexes the maps' waypoints by id and turns each path into two directed edges
 * with a precomputed cost. findPath runs a best-first search from the start, ordering its queue by
 * cost so far plus an estimate, and records for each reached node its predecessor and the edge
 * used. When a goal is polled, split walks those records back to the start and cuts the route into
 * per-map parts. Both maps below are filled in the constructor and only read afterwards.
 */
package com.zentario.jmapandroidsdk.astar;

import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Path;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;

/**
 * A* over a venue's corridor graph. An edge costs the distance between its waypoints when they lie
 * on one map, plus its path type's weight; an edge between two maps costs only the weight. An edge
 * may be used only when its path type's accessibility is at most the accessibility asked for.
 */
public class AStar {

    /**
     * Waypoints of all maps keyed by id; a later waypoint with an id already seen replaces the
     * earlier entry.
     */
    private final HashMap<Integer, Waypoint> waypoints = new HashMap<>();
    /**
     * Outgoing edges per waypoint id; a waypoint that no kept path touches has no entry.
     */
    private final HashMap<Integer, List<Edge>> edges = new HashMap<>();

    public AStar(Map[] maps, Path[] paths, PathType[] pathTypes) {
        for (Map map : maps) {
            if (map.getWaypoints() != null) {
                for (Waypoint waypoint : map.getWaypoints().getAll()) {
                    waypoints.put(waypoint.getId(), waypoint);
                }
            }
        }
        HashMap<Integer, PathType> types = new HashMap<>();
        for (PathType pathType : pathTypes) {
            types.put(pathType.getId(), pathType);
        }
        for (Path path : paths) {
            // Only the first two ids of a path are taken as its ends.
            int[] ends = path.getWaypointIds();
            Waypoint a = waypoints.get(ends[0]);
            Waypoint b = waypoints.get(ends[1]);
            // A path naming a waypoint that is on none of the given maps is dropped.
            if (a == null || b == null) {
                continue;
            }
            PathType type = types.get(path.getType());
            // A type of weight 5 between two waypoints 3 and 4 apart on one map costs 5 + 5 = 10;
            // the same type between two maps costs 5; a path type not in pathTypes adds 0.
            float cost = (type != null ? type.getWeight() : 0)
                    + (a.getMapId() == b.getMapId() ? distance(a, b) : 0);
            // The same cost and type are stored in both directions, so each path can be walked
            // either way.
            addEdge(a, b, type, cost);
            addEdge(b, a, type, cost);
        }
    }

    private void addEdge(Waypoint from, Waypoint to, PathType type, float cost) {
        List<Edge> list = edges.get(from.getId());
        if (list == null) {
            list = new ArrayList<>();
            edges.put(from.getId(), list);
        }
        list.add(new Edge(to, type, cost));
    }

    /**
     * The cheapest route from the start to whichever goal is nearest, split into one part per map
     * in travel order; an empty array when no goal can be reached.
     *
     * @param avoid path types not to use, or null
     */
    public PathPerFloor[] findPath(Waypoint start, Waypoint[] goals, int accessibility, PathType[] avoid) {
        // Reaching any of these ids ends the search; repeated goals collapse into one id.
        HashSet<Integer> goalIds = new HashSet<>();
        for (Waypoint goal : goals) {
            goalIds.add(goal.getId());
        }
        List<PathType> avoided = avoid != null ? Arrays.asList(avoid) : new ArrayList<PathType>();

        // Best cost found so far from the start, per waypoint id.
        HashMap<Integer, Float> costs = new HashMap<>();
        // The edge used to reach each id; split reads it to find which connector left a map.
        HashMap<Integer, Edge> cameBy = new HashMap<>();
        // Predecessor of each id on its best route; the start never gets an entry, which is what
        // stops the walk in split.
        HashMap<Integer, Integer> cameFrom = new HashMap<>();
        PriorityQueue<Entry> open = new PriorityQueue<>((a, b) -> Float.compare(a.estimate, b.estimate));
        costs.put(start.getId(), 0f);
        open.add(new Entry(start.getId(), 0, estimate(start, goals)));

        while (!open.isEmpty()) {
            Entry entry = open.poll();
            int id = entry.id;
            // A node is queued again each time a cheaper cost is found, so an entry whose cost is
            // above the best known one is stale and skipped.
            if (entry.cost > costs.get(id)) {
                continue;
            }
            // Goals are tested when polled, not when first reached, so a cheaper route to a goal
            // that is still in the queue can win.
            if (goalIds.contains(id)) {
                return split(id, cameFrom, cameBy);
            }
            List<Edge> out = edges.get(id);
            if (out == null) {
                continue;
            }
            for (Edge edge : out) {
                // An edge with no known type always passes; a typed edge is skipped when its
                // accessibility is above the level asked for or its type is in avoid.
                if (edge.type != null && (edge.type.getAccessibility() > accessibility || avoided.contains(edge.type))) {
                    continue;
                }
                float cost = entry.cost + edge.cost;
                Float known = costs.get(edge.to.getId());
                // Only a strictly lower cost replaces what is known; on a tie the first
                // predecessor found is kept.
                if (known == null || cost < known) {
                    costs.put(edge.to.getId(), cost);
                    cameFrom.put(edge.to.getId(), id);
                    cameBy.put(edge.to.getId(), edge);
                    open.add(new Entry(edge.to.getId(), cost, cost + estimate(edge.to, goals)));
                }
            }
        }
        // The queue ran out without a goal being polled.
        return new PathPerFloor[0];
    }

    /**
     * The straight-line distance to the nearest goal on the same map, 0 when any goal is on another map.
     */
    private float estimate(Waypoint waypoint, Waypoint[] goals) {
        // Returns 0 as soon as any goal lies on another map, because a cross-map edge costs only
        // its weight and straight distance cannot bound that. With goals 10 and 4 away on the same
        // map the estimate is 4. An empty goals array also gives 0.
        float best = Float.MAX_VALUE;
        for (Waypoint goal : goals) {
            if (goal.getMapId() == waypoint.getMapId()) {
                best = Math.min(best, distance(waypoint, goal));
            } else {
                return 0;
            }
        }
        return best == Float.MAX_VALUE ? 0 : best;
    }

    private PathPerFloor[] split(int end, HashMap<Integer, Integer> cameFrom, HashMap<Integer, Edge> cameBy) {
        List<Integer> route = new ArrayList<>();
        // Inserting at index 0 while following predecessors from the goal leaves the route in
        // start-to-goal order.
        for (Integer id = end; id != null; id = cameFrom.get(id)) {
            route.add(0, id);
        }
        List<PathPerFloor> parts = new ArrayList<>();
        List<ASNode> nodes = new ArrayList<>();
        PathPerFloor part = null;
        for (int id : route) {
            Waypoint waypoint = waypoints.get(id);
            // A new part starts each time the map changes along the route.
            if (part == null || part.mapId != waypoint.getMapId()) {
                if (part != null) {
                    part.points = nodes.toArray(new ASNode[0]);
                    // The edge into the first waypoint on the new map is the one that left the old
                    // map, so its type becomes the old part's connector.
                    part.pathType = cameBy.get(id).type;
                    nodes.clear();
                }
                part = new PathPerFloor();
                part.mapId = waypoint.getMapId();
                parts.add(part);
            }
            nodes.add(new ASNode(id, waypoint.getMapId(),
                    waypoint.getCoordinates()[0], waypoint.getCoordinates()[1]));
        }
        // Closes the last part, whose pathType stays null; the route holds at least the start, so
        // part is set here. When the start is itself a goal, the result is one part with one
        // point.
        part.points = nodes.toArray(new ASNode[0]);
        return parts.toArray(new PathPerFloor[0]);
    }

    private static float distance(Waypoint a, Waypoint b) {
        return (float) Math.hypot(a.getCoordinates()[0] - b.getCoordinates()[0],
                a.getCoordinates()[1] - b.getCoordinates()[1]);
    }

    private static class Entry {
        final int id;
        final float cost;
        final float estimate;

        Entry(int id, float cost, float estimate) {
            this.id = id;
            this.cost = cost;
            this.estimate = estimate;
        }
    }

    private static class Edge {
        final Waypoint to;
        final PathType type;
        final float cost;

        Edge(Waypoint to, PathType type, float cost) {
            this.to = to;
            this.type = type;
            this.cost = cost;
        }
    }
}
