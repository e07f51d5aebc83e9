/*
 * Gson-mapped reply with a response message and a nested data object whose only field is a
 * shopping list ID. Callers reach the ID through getData().getShoppingListID().
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingListResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    /**
     * Null when the JSON has no "data" object, so check it before calling getShoppingListID.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getResponseMessage() {
        return responseMessage;
    }

    public Data getData() {
        return data;
    }


    public class Data {

        @SerializedName("shoppingListID")
        @Expose
        private String shoppingListID;

        public String getShoppingListID() {
            return shoppingListID;
        }
    }

}
