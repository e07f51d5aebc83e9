package com.zentario.jmapandroidsdk.astar;

import com.zentario.jmapandroidsdk.components.PathType;

/**
 * The part of a route that lies on one map, in travel order. pathType is the connector taken to
 * leave this map for the next part; it is null on the last part.
 */
public class PathPerFloor {

    public int mapId;
    /**
     * Never empty: each part holds at least the node that opened it.
     */
    public ASNode[] points;
    public PathType pathType;
}
