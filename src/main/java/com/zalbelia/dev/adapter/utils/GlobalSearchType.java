/*
 * Maps each search category to the label string returned by getSearchItem. DEAL maps to "Offer"
 * rather than to its own name.
 */
package com.zalbelia.dev.adapter.utils;

public enum GlobalSearchType {

    STORE("Store"),
    EVENT("Event"),
    DEAL("Offer"),
    AMENITY("Amenity"),
    JOB("Job"),
    PAGE("Page");

    private String searchItem;

    GlobalSearchType(String value) {
        this.searchItem = value;
    }

    public String getSearchItem() {
        return searchItem;
    }
}
