/*
 * Gson model that reads the shoppingListID key into a String; getShoppingListID returns null when
 * that key is missing.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateShoppingListResponse {

    @SerializedName("shoppingListID")
    @Expose
    private String shoppingListID;

    public String getShoppingListID() {
        return shoppingListID;
    }

}
