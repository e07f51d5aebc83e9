/*
 * Pairs a string id with a GlobalSearchType; with no setters, both values are fixed by the
 * constructor, which accepts them without checks.
 */
package com.zalbelia.dev.adapter.models.response;

import com.zalbelia.dev.adapter.utils.GlobalSearchType;

public class GlobalSearchItem {

    private String id;
    private GlobalSearchType type;

    public GlobalSearchItem(String id, GlobalSearchType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public GlobalSearchType getType() {
        return type;
    }
}
