/*
 * Gson model of a user-data response: getData().getUserData() reaches the UserData object, and
 * either step returns null when its JSON key is absent, so each must be checked.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.UserData;

public class GetUserDataResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("data")
    @Expose
    private Data data;

    public class Data {

        @SerializedName("userData")
        @Expose
        private UserData userData;

        public UserData getUserData() {
            return userData;
        }
    }

    public Data getData() {
        return data;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

}
