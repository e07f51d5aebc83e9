package com.zentario.jmapandroidsdk.components;

/**
 * A place of the venue (a shop, a restaurant …); externalId is its owner's own id for it.
 */
public class Destination extends BaseModel {
    private String name;
    public String externalId;
    private Location[] locations;
    /**
     * Transient, so Gson neither reads nor writes it; only loadWaypoints fills it.
     */
    private transient Waypoint[] waypoints;

    public String getName() {
        return name;
    }

    public String getExternalId() {
        return externalId;
    }

    public Location[] getLocations() {
        return locations != null ? locations : new Location[0];
    }

    /**
     * Installs the waypoints that JCore resolved from the locations.
     */
    public void loadWaypoints(Waypoint[] waypoints) {
        this.waypoints = waypoints;
    }

    public Waypoint[] getWaypoints() {
        // Empty until loadWaypoints has run.
        return waypoints != null ? waypoints : new Waypoint[0];
    }
}
