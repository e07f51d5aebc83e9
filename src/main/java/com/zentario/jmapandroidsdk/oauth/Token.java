package com.zentario.jmapandroidsdk.oauth;

import com.google.gson.annotations.SerializedName;

/**
 * An access token from the token URL; it expires expires_in seconds after it was received.
 */
public class Token {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;
    /**
     * Transient, so Gson neither fills nor writes it. It is set when the object is made, which is
     * when the response is parsed.
     */
    private transient long receivedAt = System.currentTimeMillis();

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isExpired() {
        // For example, expires_in 3600 expires one hour after receipt. A missing expires_in is 0,
        // so the token is already expired.
        return System.currentTimeMillis() >= receivedAt + expiresIn * 1000;
    }
}
