/*
 * Identifies the shopping-list item to remove by its upc alone, which Gson sends under the key
 * "upc".
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteItemShoppingListRequest {
    @SerializedName( "upc" )
    @Expose()
    private String upc;

    public DeleteItemShoppingListRequest ( String upc ) {
        this.upc=upc;
    }
}
