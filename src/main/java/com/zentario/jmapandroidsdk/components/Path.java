package com.zentario.jmapandroidsdk.components;

import com.google.gson.annotations.SerializedName;

/**
 * A corridor of the venue's graph: an edge between two waypoints, walked both ways. An edge whose
 * waypoints lie on different maps joins two floors; its type is the path type (elevator,
 * escalator …) taken to change floor.
 */
public class Path extends BaseModel {
    private int type;
    /**
     * The JSON key is "waypoints", but the field holds ids, not Waypoint objects.
     */
    @SerializedName("waypoints")
    private int[] waypointIds;

    /** The id of the edge's PathType. */
    public int getType() {
        return type;
    }

    /** The ids of the two waypoints the edge joins. */
    public int[] getWaypointIds() {
        // May be null, because it isn't defaulted like Location's.
        return waypointIds;
    }
}
