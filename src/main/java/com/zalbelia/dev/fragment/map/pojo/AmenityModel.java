/*
 * Holds one selectable amenity entry: an id, a display name, an image given either as a local
 * resource id or as a URL, a selection flag that can be changed after construction, and a flag
 * marking it as an amenity.
 */
package com.zalbelia.dev.fragment.map.pojo;

public class AmenityModel {
    private int id;
    private String name;
    private int resourceId;
    private String imageUrl;
    private boolean isSelected;
    private boolean isAmenity;

    //Constructor for local resources
    public AmenityModel(int id, String name, int resourceId, boolean isSelected, boolean isAmenity) {
        // Only resourceId is set here, so getImageUrl returns null for entries built with this
        // constructor.
        this.id = id;
        this.name = name;
        this.resourceId = resourceId;
        this.isSelected = isSelected;
        this.isAmenity = isAmenity;
    }

    //Constructor for Url images
    public AmenityModel(int id, String name, String imageUrl, boolean isSelected, boolean isAmenity) {
        // Here resourceId is left at 0, so getResourceId returns 0 for URL-based entries.
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.isSelected = isSelected;
        this.isAmenity = isAmenity;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This is the only setter, so the selection flag is the only field that can change after
     * construction.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public boolean isAmenity() {
        return isAmenity;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
