package com.zalbelia.dev.adapter.models.adaptmind.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A suggested search phrase, shown above the matched entries.
 */
public class QuerySuggestion {

    /**
     * Both fields are strings and stay null when their key is missing from the suggestion.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
