/*
 * Holds a named list of Item objects with an id, a curated-list flag and an end date, mapped by
 * Gson from the keys id, items, name, curated_list and end_date.
 */
package com.zalbelia.dev.adapter.models.commons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShoppingList implements Serializable {

    public String getId() {

        return id;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    /**
     * Sets only id, items and name; isCuratedList starts false and endDate null until a setter or
     * Gson sets them. The list is stored by reference, so later changes to it show through
     * getItems.
     */
    public ShoppingList(String id, List<Item> items, String name) {

        this.id = id;
        this.items = items;
        this.name = name;
    }

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "items")
    private List<Item> items;

    @Expose
    @SerializedName(value = "name")
    private String name;

    public boolean isCuratedList() {
        return isCuratedList;
    }

    @Expose
    @SerializedName(value = "curated_list")
    private boolean isCuratedList;


    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Expose
    @SerializedName(value = "end_date")
    private String endDate;


    public void setCuratedList(boolean curatedList) {
        isCuratedList = curatedList;
    }
}
