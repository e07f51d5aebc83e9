package com.zentario.jmapandroidsdk.rendering_engine.moving_objects;

/**
 * The one marker of the user's own position; its map id and x, y are where the user is.
 */
public class UserLocation extends MovingObject {

    private static UserLocation instance;

    private UserLocation() {
        super(0, 0);
    }

    /**
     * Synchronized, so threads calling it first at the same time still share one instance.
     */
    public static synchronized UserLocation getInstance() {
        if (instance == null) {
            instance = new UserLocation();
        }
        return instance;
    }
}
