package com.zentario.jmapandroidsdk.oauth;

/**
 * The client credentials the map server issues tokens for.
 */
public class JAuth {
    /**
     * Stored as given, with no check for null or empty values.
     */
    private final String clientId;
    private final String clientSecret;

    public JAuth(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
