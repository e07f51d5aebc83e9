/*
 * Carries one autocomplete result as Gson reads it: the query text, a Suggestions object and three
 * counts for stores, restaurants and query suggestions. Every field has a getter and a setter, so
 * code can also build or change a response after parsing.
 */
package com.zalbelia.dev.adapter.models.adaptmind.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoCompleteSearchResponse {

    @SerializedName("query")
    @Expose
    private String query;
    @SerializedName("suggestions")
    @Expose
    private Suggestions suggestions;
    /**
     * All three counts are boxed Integer, so an absent key reads back as null rather than 0, and
     * unboxing it into an int throws NullPointerException.
     */
    @SerializedName("num_stores")
    @Expose
    private Integer numStores;
    @SerializedName("num_restaurants")
    @Expose
    private Integer numRestaurants;
    @SerializedName("num_query_suggestions")
    @Expose
    private Integer numQuerySuggestions;

    public Integer getNumQuerySuggestions() {
        return numQuerySuggestions;
    }

    public void setNumQuerySuggestions(Integer numQuerySuggestions) {
        this.numQuerySuggestions = numQuerySuggestions;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Suggestions getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(Suggestions suggestions) {
        this.suggestions = suggestions;
    }

    public Integer getNumStores() {
        return numStores;
    }

    public void setNumStores(Integer numStores) {
        this.numStores = numStores;
    }

    public Integer getNumRestaurants() {
        return numRestaurants;
    }

    public void setNumRestaurants(Integer numRestaurants) {
        this.numRestaurants = numRestaurants;
    }

}
