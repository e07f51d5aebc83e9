/*
 * Gson model for the capitalized NewUserID key; other spellings of that key leave newUserID null.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateUserResponse {

    @SerializedName("NewUserID")
    @Expose
    private String newUserID;

    public String getNewUserID() {
        return newUserID;
    }
}
