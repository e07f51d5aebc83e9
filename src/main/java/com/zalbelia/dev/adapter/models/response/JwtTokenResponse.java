package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the CMS login ("auth/local"). The splash flow only checks that a body arrived; the
 * token itself is read by the API layer.
 */
public class JwtTokenResponse {

    /**
     * Null when the reply lacks "jwt", so a body that arrived does not prove a token came back.
     */
    @SerializedName("jwt")
    @Expose
    private String jwt;

    public String getJwt() {
        return jwt;
    }
}
