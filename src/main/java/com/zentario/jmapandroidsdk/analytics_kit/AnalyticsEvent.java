package com.zentario.jmapandroidsdk.analytics_kit;

/**
 * What the SDK posts on the EventBus when something happens (a request, a tap, a map shown), for
 * whoever subscribes.
 */
public class AnalyticsEvent {
    private final String key;
    private final Data data;

    public AnalyticsEvent(String key, Data data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public String getData(String key) {
        // Null when the event has no data or nothing under that key.
        return data != null ? data.values.get(key) : null;
    }
}
