/*
 * Gson fills each list from the matching lowercase key of the reply. Store, Restaurant and Service
 * entries share one shape: an id plus express image ids under "stores". Product entries are read
 * as they are, and query suggestions hold an id and a name.
 */
package com.zalbelia.dev.adapter.models.adaptmind.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suggestion groups of an autocomplete reply; each list is null when its key is absent.
 */
public class Suggestions {

    @SerializedName("store")
    @Expose
    private List<Store> store = null;
    @SerializedName("restaurant")
    @Expose
    private List<Restaurant> restaurant = null;
    @SerializedName("service")
    @Expose
    private List<Service> service = null;
    @SerializedName("product")
    @Expose
    private List<Product> product = null;
    @SerializedName("query_suggestions")
    @Expose
    private List<QuerySuggestion> querySuggestions = null;

    /**
     * Each getter returns the parsed list field itself, so callers must check it for null before
     * iterating.
     */
    public List<Store> getStore() {
        return store;
    }

    public List<Restaurant> getRestaurant() {
        return restaurant;
    }

    public List<Service> getService() {
        return service;
    }

    public List<Product> getProduct() {
        return product;
    }

    public List<QuerySuggestion> getQuerySuggestions() {
        return querySuggestions;
    }

}
