package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the user API: a message ("Success" when the call worked), an error code and a typed
 * payload under "data". Callers that ignore the payload use it as a raw type.
 */
public class BaseResponse<T> {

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
     * The call's declared type fixes T; with a raw BaseResponse, Gson reads "data" as generic maps
     * and lists.
     */
    @SerializedName("data")
    @Expose
    private T data;

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }
}
