package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Token reply of the social sign-in code exchange, with the snake_case keys of an OAuth token
 * endpoint.
 */
public class SocialAuthTokenResponse {

    /**
     * The field names are camelCase, so each must keep its annotation to read the snake_case key.
     */
    @SerializedName("id_token")
    @Expose
    private String idToken;

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    /**
     * Lifetime in seconds. A primitive, so a missing key reads as 0.
     */
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;

    @SerializedName("token_type")
    @Expose
    private String tokenType;

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Seconds from issue, e.g. 3600 for one hour; 0 may also mean the key was absent.
     */
    public int getExpiresIn() {
        return expiresIn;
    }

    public String getTokenType() {
        return tokenType;
    }
}
