/*
 * Login request body: Gson writes the two constructor arguments under "email" and "password". The
 * fields have no getters or setters.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("email")
    @Expose()
    private String email;
    @SerializedName("password")
    @Expose()
    private String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
