/*
 * Carries the email, code and new password for a password reset.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    @SerializedName("email")
    @Expose()
    private String email;
    @SerializedName("code")
    @Expose()
    private String code;
    @SerializedName("new_password")
    @Expose()
    private String new_password;

    /**
     * The code comes first and the email second, unlike the field order, so callers must pass the
     * arguments in that order.
     */
    public ResetPasswordRequest(String code, String email, String new_password) {
        this.email=email;
        this.new_password=new_password;
        this.code=code;
    }
}
