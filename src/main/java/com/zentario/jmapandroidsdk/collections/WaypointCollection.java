package com.zentario.jmapandroidsdk.collections;

import com.google.gson.annotations.JsonAdapter;
import com.zentario.jmapandroidsdk.components.Waypoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The waypoints of a map.
 */
@JsonAdapter(ArrayAdapterFactory.class)
public class WaypointCollection extends BaseCollection<Waypoint> {
    public WaypointCollection(Waypoint[] items) {
        super(items);
    }

    /**
     * The waypoints carrying that external id (several may share one, e.g. "crosswalk").
     */
    public Waypoint[] getByExternalId(String externalId) {
        List<Waypoint> waypoints = new ArrayList<>();
        for (Waypoint waypoint : getAll()) {
            // Waypoints without an external id never match; a null externalId argument throws
            // NullPointerException.
            if (externalId.equals(waypoint.getExternalId())) {
                waypoints.add(waypoint);
            }
        }
        return waypoints.toArray(new Waypoint[0]);
    }
}
