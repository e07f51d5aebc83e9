/*
 * Binds BaseCollection to amenities; the annotation makes Gson build it from a JSON array of
 * amenities.
 */
package com.zentario.jmapandroidsdk.collections;

import com.google.gson.annotations.JsonAdapter;
import com.zentario.jmapandroidsdk.components.Amenity;

/**
 * The amenities of a venue.
 */
@JsonAdapter(ArrayAdapterFactory.class)
public class AmenityCollection extends BaseCollection<Amenity> {
    public AmenityCollection(Amenity[] items) {
        super(items);
    }
}
