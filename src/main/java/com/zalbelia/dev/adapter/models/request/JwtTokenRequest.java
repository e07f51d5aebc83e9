/*
 * Holds an identifier and a password, set only in the constructor and exposed by no getter.
 */
package com.zalbelia.dev.adapter.models.request;

public class JwtTokenRequest {
    private String identifier;
    private String password;

    public JwtTokenRequest(String identifier, String password) {
        this.identifier=identifier;
        this.password=password;
    }
}
