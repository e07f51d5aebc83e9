/*
 * Carries one long URL to shorten, sent under the key "long_url" and set only in the constructor.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShortenLinkRequest {

    @SerializedName("long_url")
    @Expose()
    private String longUrl;

    public ShortenLinkRequest(String longUrl) {
        this.longUrl=longUrl;
    }
}
