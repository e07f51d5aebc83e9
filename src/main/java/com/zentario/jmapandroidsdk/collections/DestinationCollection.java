/*
 * Binds BaseCollection to destinations; the annotation makes Gson build it from a JSON array of
 * destinations.
 */
package com.zentario.jmapandroidsdk.collections;

import com.google.gson.annotations.JsonAdapter;
import com.zentario.jmapandroidsdk.components.Destination;

/**
 * The destinations of a venue.
 */
@JsonAdapter(ArrayAdapterFactory.class)
public class DestinationCollection extends BaseCollection<Destination> {
    public DestinationCollection(Destination[] items) {
        super(items);
    }
}
