package com.zentario.jmapandroidsdk.components;

/**
 * A kind of corridor (walkway, elevator, escalator …). A route may use an edge of this type only
 * when its accessibility is at most the accessibility asked for (100 walking, 0 wheelchair);
 * weight is the cost, in map pixels, added for each edge of this type.
 */
public class PathType extends BaseModel {
    private String name;
    /**
     * Compared against the accessibility asked for: a type at 50 is usable when asking 100, but
     * not when asking 0.
     */
    private int accessibility;
    private float weight;
    private Location[] locations;
    /**
     * Transient, so Gson neither reads nor writes it; only loadWaypoints fills it.
     */
    private transient Waypoint[] waypoints;

    public String getName() {
        return name;
    }

    public int getAccessibility() {
        return accessibility;
    }

    public float getWeight() {
        return weight;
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
