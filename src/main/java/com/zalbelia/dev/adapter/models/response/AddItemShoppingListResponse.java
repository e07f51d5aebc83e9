/*
 * Gson model that wraps a single ShoppingList, read from the JSON key shoppingListData; it stays
 * null when that key is absent.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.ShoppingList;

public class AddItemShoppingListResponse {

    @SerializedName("shoppingListData")
    @Expose
    private ShoppingList shoppingListData;

    public ShoppingList getShoppingListData() {
        return shoppingListData;
    }
}
