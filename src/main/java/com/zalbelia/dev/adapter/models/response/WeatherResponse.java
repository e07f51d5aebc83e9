package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the weather call: a message plus the current conditions under "data".
 */
public class WeatherResponse {

    /**
     * Carries no error code, unlike BaseResponse; only the message and data are mapped.
     */
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    /**
     * Null when the response carries no "data" key.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getResponseMessage() {
        return responseMessage;
    }

    public Data getData() {
        return data;
    }

    /**
     * Both values are text as sent; no units or conversion are applied here.
     */
    public class Data {

        /**
         * Condition text such as "Clear", "Clouds" or "partially cloudy"; the screen matches it
         * exactly to pick an icon.
         */
        @SerializedName("description")
        @Expose
        private String description;

        /**
         * Kept as text, so a numeric value such as 72 is shown as it was sent.
         */
        @SerializedName("temperature")
        @Expose
        private String temperature;

        public String getDescription() {
            return description;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
