package com.zentario.jmapandroidsdk.http;

/**
 * The generatedAt value at the top of every server response: when the data was generated.
 */
public class TimeStampResponse {
    /**
     * When the response has no generatedAt, Gson leaves this at 0.
     */
    private long generatedAt;

    public long getGeneratedAt() {
        return generatedAt;
    }
}
