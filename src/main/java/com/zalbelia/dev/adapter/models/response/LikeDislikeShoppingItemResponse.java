/*
 * Reads a JSON reply whose newItem key Gson decodes into a ShoppingList, exposed under the name
 * shoppingList through its getter.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.ShoppingList;

public class LikeDislikeShoppingItemResponse {

  @SerializedName("newItem")
  @Expose
  private ShoppingList shoppingList;

  public ShoppingList getShoppingList() {
    return shoppingList;
  }

}
