package com.zalbelia.dev.adapter.models.commons;

/**
 * The access, id and refresh tokens of the signed-in user, built by the API layer from a login or
 * social sign-in reply and then copied into shared preferences.
 */
public class AuthTokens {
    private String accessToken;
    private String idToken;
    private String refreshToken;

    /**
     * Takes the tokens in access, id, refresh order; all three are strings, so swapped arguments
     * still compile.
     */
    public AuthTokens(String accessToken, String idToken, String refreshToken) {
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
