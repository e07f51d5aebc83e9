/*
 * Binds BaseCollection to venues; the annotation makes Gson build it from a JSON array of venues.
 */
package com.zentario.jmapandroidsdk.collections;

import com.google.gson.annotations.JsonAdapter;
import com.zentario.jmapandroidsdk.components.Venue;

/**
 * The venues of a customer.
 */
@JsonAdapter(ArrayAdapterFactory.class)
public class VenueCollection extends BaseCollection<Venue> {
    public VenueCollection(Venue[] items) {
        super(items);
    }
}
