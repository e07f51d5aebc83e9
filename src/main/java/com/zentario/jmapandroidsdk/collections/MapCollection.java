/*
 * Holds a venue's maps and answers which of a destination's waypoints lie on one of them. The
 * check is a linear getById lookup for each waypoint.
 */
package com.zentario.jmapandroidsdk.collections;

import com.google.gson.annotations.JsonAdapter;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Waypoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The maps of a venue (one per floor).
 */
@JsonAdapter(ArrayAdapterFactory.class)
public class MapCollection extends BaseCollection<Map> {
    public MapCollection(Map[] items) {
        super(items);
    }

    /**
     * The destination's waypoints that lie on these maps.
     */
    public Waypoint[] getWaypointsByDestination(Destination destination) {
        List<Waypoint> waypoints = new ArrayList<>();
        for (Waypoint waypoint : destination.getWaypoints()) {
            // A waypoint whose map id matches none of these maps is dropped, so with maps 1 and 2
            // a waypoint on map 3 is left out.
            if (getById(waypoint.getMapId()) != null) {
                waypoints.add(waypoint);
            }
        }
        return waypoints.toArray(new Waypoint[0]);
    }
}
