package com.zalbelia.dev.adapter.models.response;

import java.io.Serializable;

/**
 * Holder of the store Category type that Entry lists under "categories". Nothing reads a category's
 * fields, so none are mapped.
 */
public class GetStoresResponse {

    /**
     * Static, unlike most nested models, so it can be created and serialized without an enclosing
     * GetStoresResponse; Serializable because Entry is.
     */
    public static class Category implements Serializable {

    }
}
