package com.zentario.jmapandroidsdk.components;

import com.zentario.jmapandroidsdk.collections.FloorCollection;

/**
 * A building of the venue. The venue response names it; its floors come with the building
 * response and are copied in with loadFloors.
 */
public class Building extends BaseModel {
    private boolean isDefault;
    private FloorCollection floors;

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Takes the floors of the building as parsed from its own response.
     */
    public void loadFloors(Building building) {
        floors = building.floors;
    }

    public FloorCollection getFloors() {
        // An empty collection when the floors haven't been loaded yet, so callers need no null
        // check.
        return floors != null ? floors : new FloorCollection(new Floor[0]);
    }

    /**
     * The floor flagged as default, else the lowest one; null without floors.
     */
    public Floor getDefaultFloor() {
        Floor[] all = getFloors().getAll();
        for (Floor floor : all) {
            if (floor.isDefault()) {
                return floor;
            }
        }
        // With no floor flagged, the first floor of the collection is used.
        return all.length > 0 ? all[0] : null;
    }
}
