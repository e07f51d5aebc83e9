/*
 * Holds a global search result split into four categories: stores, events, deals and amenities.
 * Gson fills each one from the capitalized JSON key in its annotation and matches keys by exact
 * case, so "Stores" maps and "stores" would not. A category absent from the response stays null,
 * so callers must check each getter's result before use. The setters let code replace or build a
 * category after parsing.
 */
package com.zalbelia.dev.adapter.models.globalsearchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.globalsearchresponse.amenitiesresponse.Amenities;
import com.zalbelia.dev.adapter.models.globalsearchresponse.dealsresponse.Deals;
import com.zalbelia.dev.adapter.models.globalsearchresponse.eventresponse.Events;
import com.zalbelia.dev.adapter.models.globalsearchresponse.storeresponse.Stores;

public class GlobalSearchResponse {

    @SerializedName("Stores")
    @Expose
    private Stores stores;
    @SerializedName("Events")
    @Expose
    private Events events;
    @SerializedName("Deals")
    @Expose
    private Deals deals;
    @SerializedName("Amenities")
    @Expose
    private Amenities amenities;

    public Stores getStores() {
        return stores;
    }

    public void setStores(Stores stores) {
        this.stores = stores;
    }

    public Events getEvents() {
        return events;
    }

    public void setEvents(Events events) {
        this.events = events;
    }

    public Deals getDeals() {
        return deals;
    }

    public void setDeals(Deals deals) {
        this.deals = deals;
    }

    public Amenities getAmenities() {
        return amenities;
    }

    public void setAmenities(Amenities amenities) {
        this.amenities = amenities;
    }

}
