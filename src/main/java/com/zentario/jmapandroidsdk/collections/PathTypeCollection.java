/*
 * Binds BaseCollection to path types; the annotation makes Gson build it from a JSON array of path
 * types.
 */
package com.zentario.jmapandroidsdk.collections;

import com.google.gson.annotations.JsonAdapter;
import com.zentario.jmapandroidsdk.components.PathType;

/**
 * The path types of a venue.
 */
@JsonAdapter(ArrayAdapterFactory.class)
public class PathTypeCollection extends BaseCollection<PathType> {
    public PathTypeCollection(PathType[] items) {
        super(items);
    }
}
