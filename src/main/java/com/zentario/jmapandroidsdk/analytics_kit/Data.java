package com.zentario.jmapandroidsdk.analytics_kit;

import java.util.HashMap;

/**
 * The key/value details of an analytics event.
 */
public class Data {
    final HashMap<String, String> values = new HashMap<>();

    public void addEventData(String key, String value) {
        // A repeated key replaces the earlier value.
        values.put(key, value);
    }
}
