/*
 * Builds the parameters for exchanging a social sign-in code for tokens. Only the code varies; the
 * grant type, redirect URI, client id and scope are fixed.
 */
package com.zalbelia.dev.adapter.models.request;

public class SocialAuthTokenRequest {

    private String code;
    private String grantType = "authorization_code";
    private String redirectUri = "com.zalbelia.production://deeplink?feature=default";
    private String clientId = "YOUR_CLIENT_ID";

    public String getCode() {
        // A null code is returned as an empty string, so callers building form fields never get
        // null.
        return this.code == null ? "" : this.code;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getClientId() {
        return clientId;
    }

    public String getScope() {
        return scope;
    }

    private String scope;

    public SocialAuthTokenRequest(String code) {
        this.code = code;
        this.scope = "email openid profile";
    }
}
