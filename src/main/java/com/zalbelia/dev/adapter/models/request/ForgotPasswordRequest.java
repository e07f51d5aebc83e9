/*
 * Request body holding only an email address, which Gson writes under the "email" key.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {
    @SerializedName("email")
    @Expose()
    private String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
