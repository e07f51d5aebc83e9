/*
 * Carries the three values a password change sends as JSON, under the keys in the annotations.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {
    @SerializedName("access_token")
    @Expose()
    private String accessToken;
    @SerializedName("previous_password")
    @Expose()
    private String previousPassword;
    @SerializedName("proposed_password")
    @Expose()
    private String proposedPassword;

    /**
     * Arguments run token, then previous password, then proposed password. The body assigns them
     * in a different order, but each one reaches its matching field.
     */
    public ChangePasswordRequest(String accessToken, String previousPassword, String proposedPassword) {
        this.accessToken=accessToken;
        this.proposedPassword=proposedPassword;
        this.previousPassword=previousPassword;
    }
}
