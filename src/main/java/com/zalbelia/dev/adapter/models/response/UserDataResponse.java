package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.UserData;

/**
 * Reply of the get-data call: a message, an error code and a data object that wraps the UserData
 * record, the same shape as GetUserDataResponse.
 */
public class UserDataResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    /**
     * A primitive, so a missing key reads as 0.
     */
    @SerializedName("errorCode")
    @Expose
    private int errorCode;

    /**
     * Null when the response carries no "data" key.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Data getData() {
        return data;
    }

    /**
     * A wrapper object, so the record sits at data.userData, and either level may be null.
     */
    public class Data {

        @SerializedName("userData")
        @Expose
        private UserData userData;

        public UserData getUserData() {
            return userData;
        }
    }
}
