/*
 * Gson-mapped reply holding a response message and a data object.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Data declares no fields, so any keys inside the JSON data object are dropped.
     */
    public class Data {

    }
}
