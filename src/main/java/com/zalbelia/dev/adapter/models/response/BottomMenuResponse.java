package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One configured bottom bar entry. The item is the English menu title ("Shop", "Dine", ...) that is
 * compared with the local menu list, and order is its position in the bar.
 */
public class BottomMenuResponse {

    /**
     * Stays null when the key is missing, so a lookup by title must allow for a null item.
     */
    @SerializedName("item")
    @Expose
    private String item;

    /**
     * A primitive, so a missing key reads as 0.
     */
    @SerializedName("order")
    @Expose
    private int order;

    public String getItem() {
        return item;
    }

    public int getOrder() {
        return order;
    }
}
