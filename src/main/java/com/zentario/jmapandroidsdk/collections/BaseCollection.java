package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.BaseModel;

/**
 * An array of venue elements looked up by id. In the server's JSON a collection is a plain array
 * of its elements, read by ArrayAdapterFactory.
 */
abstract class BaseCollection<T extends BaseModel> {
    /**
     * Visible in the package so a subclass can reorder it in place, as FloorCollection does.
     */
    final T[] items;

    BaseCollection(T[] items) {
        this.items = items;
    }

    public T[] getAll() {
        // A shallow copy: callers may change the returned array, but the elements are shared.
        return items.clone();
    }

    public int getCount() {
        return items.length;
    }

    /**
     * Linear scan; when an id repeats the first match wins; null when none matches.
     */
    public T getById(int id) {
        for (T item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }
}
