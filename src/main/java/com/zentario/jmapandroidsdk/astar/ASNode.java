package com.zentario.jmapandroidsdk.astar;

import android.graphics.PointF;

/**
 * One node of a route: the waypoint with this id on the map with this map id, at its coordinates.
 */
public class ASNode {

    public final int id;
    public final int mapId;
    public final float x;
    public final float y;

    /**
     * Only code in this package can create nodes; AStar does when it splits a route.
     */
    ASNode(int id, int mapId, float x, float y) {
        this.id = id;
        this.mapId = mapId;
        this.x = x;
        this.y = y;
    }

    public PointF asPointF() {
        // A new PointF on each call, so changing it leaves the node as it was.
        return new PointF(x, y);
    }
}
