package com.zentario.mapuikit;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import com.zentario.jmapandroidsdk.components.BaseModel;

/**
 * The search field MapUiKit shows over the map; its options hold the models searched and the
 * listener told of the one picked.
 */
public class Search extends SearchView {

    private SearchOptions options;

    public Search(Context context) {
        super(context);
    }

    /**
     * Null until setOptions is called. The searched models and the listener are reached through
     * it.
     */
    public SearchOptions getOptions() {
        return options;
    }

    public void setOptions(SearchOptions options) {
        this.options = options;
    }

    public interface OnItemSelectListener {
        void onItemClick(BaseModel model);
    }
}
