package com.zalbelia.dev.adapter.models.commons;

import java.io.Serializable;

/**
 * Shopping list item. Nothing reads its fields, so none are mapped; Serializable because
 * ShoppingList holds a list of them.
 */
public class Item implements Serializable {

}
