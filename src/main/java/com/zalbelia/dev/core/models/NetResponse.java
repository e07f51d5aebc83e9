package com.zalbelia.dev.core.models;

/**
 * A successful answer, parsed into the type the caller asked for.
 */
public class NetResponse<T> {
    /**
     * May be null, so callers check it before use, as loadCategories does.
     */
    private T response;

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
