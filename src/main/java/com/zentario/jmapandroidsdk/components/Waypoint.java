package com.zentario.jmapandroidsdk.components;

/**
 * A point of a map's corridor graph, in map pixels ([x, y]).
 */
public class Waypoint extends BaseModel {
    private int mapId;
    /**
     * JController reads index 0 as x and index 1 as y.
     */
    private Float[] coordinates;
    private String externalId;

    public Float[] getCoordinates() {
        return coordinates;
    }

    public int getMapId() {
        return mapId;
    }

    public String getExternalId() {
        return externalId;
    }
}
