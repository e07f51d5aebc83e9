package com.zentario.jmapandroidsdk.collections;

import com.google.gson.annotations.JsonAdapter;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Location;
import com.zentario.jmapandroidsdk.components.Map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The floors of a building, kept in level order (lowest first), so that getAll and
 * getAllSortedByLevel give the same positions.
 */
@JsonAdapter(ArrayAdapterFactory.class)
public class FloorCollection extends BaseCollection<Floor> {
    public FloorCollection(Floor[] items) {
        super(items);
        // Sorts the given array in place, so the caller's array is reordered too; equal levels
        // keep their order, since object sorts are stable.
        Arrays.sort(this.items, (a, b) -> Integer.compare(a.getLevel(), b.getLevel()));
    }

    public Floor[] getAllSortedByLevel() {
        // Already sorted at construction; this returns a copy.
        return getAll();
    }

    /**
     * The floors whose map holds one of the destination's locations.
     */
    public Floor[] getByDestination(Destination destination) {
        List<Floor> floors = new ArrayList<>();
        for (Floor floor : getAll()) {
            for (Location location : destination.getLocations()) {
                // Floors without a map never match.
                if (floor.getMap() != null && floor.getMap().getId() == location.getMapId()) {
                    floors.add(floor);
                    // A floor is listed once even when several locations lie on its map.
                    break;
                }
            }
        }
        return floors.toArray(new Floor[0]);
    }

    /**
     * The floor that shows the map, or null.
     */
    public Floor getByMap(Map map) {
        for (Floor floor : getAll()) {
            // The first floor in level order whose map has that id.
            if (floor.getMap() != null && floor.getMap().getId() == map.getId()) {
                return floor;
            }
        }
        return null;
    }
}
