/*
 * Pairs one Entry with its Item list as a section. Both are set once in the constructor and
 * returned as given by the getters.
 */
package com.zalbelia.dev.adapter.models.commons;

import java.util.List;

public class WishListSectionEntity {

    private Entry entry;
    private List<Item> itemList;


    public WishListSectionEntity(Entry entry, List<Item> itemList) {

        this.entry=entry;
        this.itemList = itemList;
    }

    public Entry getEntry() {
        return entry;
    }

    public List<Item> getItemList() {
        return itemList;
    }
}
