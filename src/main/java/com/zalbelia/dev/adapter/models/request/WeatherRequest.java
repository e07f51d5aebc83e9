/*
 * Holds a location string for a weather lookup, set only in the constructor.
 */
package com.zalbelia.dev.adapter.models.request;

public class WeatherRequest {
    private String location;

    public WeatherRequest(String location) {
        this.location=location;
    }
}
