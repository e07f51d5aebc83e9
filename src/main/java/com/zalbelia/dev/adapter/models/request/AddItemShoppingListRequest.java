/*
 * Wraps one Item so that Gson sends it under the key "item". The value is set only in the
 * constructor.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.Item;

public class AddItemShoppingListRequest {
    @SerializedName( "item" )
    @Expose()
    private Item item;

    public AddItemShoppingListRequest ( Item item ) {
        this.item=item;
    }
}
