package com.zentario.jmapandroidsdk.components;

/**
 * Where a destination, amenity or path type is: the waypoints it has on one map.
 */
public class Location {
    private int mapId;
    private int[] waypointIds;

    public int getMapId() {
        return mapId;
    }

    public int[] getWaypointIds() {
        // Empty when the response gives no waypoints.
        return waypointIds != null ? waypointIds : new int[0];
    }
}
