/*
 * Parses a building through Gson whose floors arrive out of level order (levels 1, 2, 0). It
 * checks that getAll() returns them as ids 7, 8, 9, sorted by level, and that the default floor is
 * the one at level 0, id 7.
 */
package com.zentario.jmapandroidsdk.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Floor;

import org.junit.Test;

public class FloorCollectionTest {
    /** The floor picker's positions (getAllSortedByLevel) index getAll(), so both keep level order. */
    @Test
    public void floorsKeepLevelOrderWhateverTheServerOrder() {
        Building building = new Gson().fromJson("{\"id\":1,\"floors\":[{\"id\":8,\"level\":1},"
                + "{\"id\":9,\"level\":2},{\"id\":7,\"level\":0}]}", Building.class);

        Floor[] floors = building.getFloors().getAll();
        assertArrayEquals(new int[]{7, 8, 9}, new int[]{floors[0].getId(), floors[1].getId(), floors[2].getId()});
        assertEquals(7, building.getDefaultFloor().getId());
    }
}
