package com.zalbelia.dev.adapter.models.adaptmind.response;

/**
 * One express image id from the autocomplete stores, tagged with the id of the store suggestion
 * it came from. Built in code by the data handler, not parsed.
 */
public class AdaptMindSearchModel {
    /**
     * Both fields stay null until their setters are called, since no constructor sets them.
     */
    private String id;
    private String expressImageId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpressImageId() {
        return expressImageId;
    }

    public void setExpressImageId(String expressImageId) {
        this.expressImageId = expressImageId;
    }
}
