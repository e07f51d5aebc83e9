/*
 * Gson model that wraps the ShoppingList read from shoppingListData; it has the same shape as
 * AddItemShoppingListResponse.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.ShoppingList;

public class DeleteItemShoppingListResponse {

    @SerializedName("shoppingListData")
    @Expose
    private ShoppingList shoppingListData;

    public ShoppingList getShoppingListData() {
        return shoppingListData;
    }
}
