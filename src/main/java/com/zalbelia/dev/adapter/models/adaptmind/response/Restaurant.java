package com.zalbelia.dev.adapter.models.adaptmind.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A restaurant suggestion: its id plus the express image ids of the matching local entries under
 * "stores", which may be null.
 */
public class Restaurant {

    /**
     * The suggestion's own id, separate from the express image ids of the local entries under
     * stores.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("stores")
    @Expose
    private List<ExpressImageId> stores = null;

    public String getId() {
        return id;
    }

    public List<ExpressImageId> getStores() {
        return stores;
    }

}
