/*
 * Puts two kinds of entry behind one name and id so they can share a list: a map destination
 * paired with its floor, or a bare id-and-name amenity. isAmenity records which constructor built
 * the entry.
 */
package com.zalbelia.dev.fragment.map.pojo;

import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;

public class DestinationModel {
    private int id;
    private String name;
    private boolean isAmenity;
    private Destination destination;
    private Floor floor;

    /**
     * Name and id are read from the destination, so destination must not be null; floor may be
     * null.
     */
    public DestinationModel(Destination destination, Floor floor) {
        this.destination = destination;
        this.name = destination.getName();
        this.id = destination.getId();
        this.floor = floor;
        this.isAmenity = false;
    }

    /**
     * Destination and floor stay null here, so getDestination and getFloor return null for amenity
     * entries.
     */
    public DestinationModel(int id, String name) {
        this.id = id;
        this.name = name;
        this.isAmenity = true;
    }

    public Destination getDestination() {
        return destination;
    }

    public Floor getFloor() {
        return floor;
    }

    public String getName() {
        return name;
    }

    public boolean isAmenity() {
        return isAmenity;
    }

    public int getId() {
        return id;
    }
}
