/*
 * Wraps one refresh token, set once in the constructor and read back through getRefresh_token.
 */
package com.zalbelia.dev.adapter.models.request;

public class RefreshTokenRequest {
    private String refresh_token;

    public String getRefresh_token() {
        return refresh_token;
    }

    public RefreshTokenRequest(String token) {
        refresh_token=token;
    }
}
