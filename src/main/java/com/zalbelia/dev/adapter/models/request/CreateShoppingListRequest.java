/*
 * Carries a list name and its items. Without annotations, Gson uses the field names "name" and
 * "items" as keys.
 */
package com.zalbelia.dev.adapter.models.request;

import com.zalbelia.dev.adapter.models.commons.Item;

import java.util.List;

public class CreateShoppingListRequest {

    private String name;
    private List<Item> items;

    public CreateShoppingListRequest(String name, List<Item> items) {
        this.name=name;
        this.items=items;
    }
}
