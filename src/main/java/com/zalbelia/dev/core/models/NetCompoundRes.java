package com.zalbelia.dev.core.models;

/**
 * The outcome of a synchronous request: either a response or an error.
 */
public class NetCompoundRes<T> {
    private NetResponse<T> response;
    /**
     * Nothing here keeps both fields from being set or both from being null, so callers test each
     * one.
     */
    private NetError error;

    public NetResponse<T> getResponse() {
        return response;
    }

    public void setResponse(NetResponse<T> response) {
        this.response = response;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
