/*
 * Wraps one ShoppingList that Gson decodes from a response's shoppingListData key; the field is
 * public and also has a getter.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.ShoppingList;

public class GetShoppingListResponse {

    @SerializedName("shoppingListData")
    @Expose
    public ShoppingList shoppingListData;

    public ShoppingList getShoppingListData() {
        return shoppingListData;
    }
}
