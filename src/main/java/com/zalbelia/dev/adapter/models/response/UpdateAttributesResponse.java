/*
 * Gson-mapped reply that wraps the shared UserData model under the "userData" key. getUserData
 * returns null when that key is absent.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.UserData;

public class UpdateAttributesResponse {

    @SerializedName("userData")
    @Expose
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }
}
