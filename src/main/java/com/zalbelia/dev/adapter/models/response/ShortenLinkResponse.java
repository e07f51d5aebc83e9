/*
 * Gson-mapped reply holding a single "link" string, which is null when the JSON omits it.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShortenLinkResponse {

    @SerializedName("link")
    @Expose
    private String link;

    public String getLink() {
        return link;
    }
}
