package com.zentario.jmapandroidsdk.components;

/**
 * A venue element with the numeric id the server gives it; collections look elements up by it.
 */
public class BaseModel {
    public int id;

    /**
     * Collections look an element up by this id, so it must be unique within its kind.
     */
    public int getId() {
        return id;
    }
}
