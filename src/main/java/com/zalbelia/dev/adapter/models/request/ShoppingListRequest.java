/*
 * Wraps an untyped list of items under the key "items". Gson serializes each element by its
 * runtime class.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShoppingListRequest {
    @SerializedName( "items" )
    @Expose()
    private ArrayList<Object> items;

    public ShoppingListRequest ( ArrayList<Object> items ) {
        this.items=items;
    }
}
