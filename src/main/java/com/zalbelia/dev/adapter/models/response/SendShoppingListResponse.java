/*
 * Gson-mapped reply carrying a single "link" string, which is left null when the JSON lacks that
 * key.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendShoppingListResponse {

    @SerializedName("link")
    @Expose
    private String link;
    public String getLink() {
        return link;
    }
}
