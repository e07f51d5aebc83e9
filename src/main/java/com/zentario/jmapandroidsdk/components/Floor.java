/*
 * Holds one building floor's data from the server, including its map; Building chooses its default
 * floor by isDefault, and JController passes the level when drawing the map.
 */
package com.zentario.jmapandroidsdk.components;

/**
 * A floor of a building; level 0 is the ground floor.
 */
public class Floor extends BaseModel {
    private String name;
    private String shortName;
    private int level;
    private boolean isDefault;
    /**
     * May be null; JController skips floors without a map when it draws every map at start.
     */
    private Map map;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getLevel() {
        return level;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public Map getMap() {
        return map;
    }
}
