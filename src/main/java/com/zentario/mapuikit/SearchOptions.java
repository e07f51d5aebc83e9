package com.zentario.mapuikit;

import com.zentario.jmapandroidsdk.components.BaseModel;

/**
 * Options for configuring {@link Search}
 */
@SuppressWarnings({"unused", "ConstantConditions"})
public class SearchOptions {
    BaseModel [] searchArray;
    //Position of search card, int
    int position;
    //Max results that appear, int
    int maxResults;
    //Search hint
    String hint;

    Search.OnItemSelectListener onItemClickListener;

    // The searchArray argument is stored as given; setSearchArray can replace the items later.
    public SearchOptions(BaseModel[] searchArray, Search.OnItemSelectListener oniTemClickListener){
        this.searchArray = searchArray;
        // Defaults: position 10, at most 5 results, hint "Search...".
        this.position = 10;
        this.maxResults = 5;
        this.hint = "Search...";
        this.onItemClickListener = oniTemClickListener;
    }

    /**
     * Set the position of the search card
     *
     * @param position position of the search card
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Set an array of search results
     *
     * @param searchArray Array of {@link BaseModel} to search
     */
    public void setSearchArray(BaseModel[] searchArray) {
        // The new array is unused; the caller's array itself is kept, so later changes to it show
        // in the search.
        BaseModel[] temp = new BaseModel[searchArray.length];

        this.searchArray = searchArray;
    }

    /**
     * Set max results displayed during a filter
     *
     * @param maxResults default is 5
     */
    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    /**
     * Set the hintText of the search card
     *
     * @param hint hint text
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Set callback for items selected by user
     */
    public void setOnItemClickListener(Search.OnItemSelectListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
