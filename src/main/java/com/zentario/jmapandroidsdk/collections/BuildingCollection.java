package com.zentario.jmapandroidsdk.collections;

import com.google.gson.annotations.JsonAdapter;
import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Floor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The buildings of a venue.
 */
@JsonAdapter(ArrayAdapterFactory.class)
public class BuildingCollection extends BaseCollection<Building> {
    public BuildingCollection(Building[] items) {
        super(items);
    }

    /**
     * The building flagged as default, else the first one; null when there is none.
     */
    public Building getDefault() {
        Building[] all = getAll();
        for (Building building : all) {
            if (building.isDefault()) {
                return building;
            }
        }
        // With no default flagged, the first in the server's order; null only when there are no
        // buildings.
        return all.length > 0 ? all[0] : null;
    }

    /**
     * The floors of every building.
     */
    public Floor[] getAllFloors() {
        List<Floor> floors = new ArrayList<>();
        for (Building building : getAll()) {
            // Each building's floors come sorted by level, but the result runs building by
            // building, not by level across buildings.
            floors.addAll(Arrays.asList(building.getFloors().getAll()));
        }
        return floors.toArray(new Floor[0]);
    }
}
