package com.zentario.jmapandroidsdk.components;

/**
 * A kind of service (restrooms, ATM …) with the places where it is found.
 */
public class Amenity extends BaseModel {
    private String name;
    private Location[] locations;
    /**
     * transient, so Gson leaves it out; empty until loadWaypoints.
     */
    private transient Waypoint[] waypoints;

    public String getName() {
        return name;
    }
    public Location[] getLocations() {
        // Never null; empty when the response gave no locations.
        return locations != null ? locations : new Location[0];
    }

    /**
     * Installs the waypoints that JCore resolved from the locations.
     */
    public void loadWaypoints(Waypoint[] waypoints) {
        // Null resets to the empty array that getWaypoints returns.
        this.waypoints = waypoints;
    }

    public Waypoint[] getWaypoints() {
        return waypoints != null ? waypoints : new Waypoint[0];
    }
}
