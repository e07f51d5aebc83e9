package com.zalbelia.dev.interfaces;

import android.view.View;

//this interface mostly used to get adapter item click event for diffrent types data
public interface ItemClickCallback<T> {
    /**
     * The third argument carries an id with the item, separate from the model.
     */
    void onItemClick(View view, T model, int productId);
}
