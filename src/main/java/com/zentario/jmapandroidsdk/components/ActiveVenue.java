package com.zentario.jmapandroidsdk.components;

import com.zentario.jmapandroidsdk.collections.AmenityCollection;
import com.zentario.jmapandroidsdk.collections.BuildingCollection;
import com.zentario.jmapandroidsdk.collections.DestinationCollection;
import com.zentario.jmapandroidsdk.collections.MapCollection;
import com.zentario.jmapandroidsdk.collections.PathTypeCollection;

/**
 * A venue with its contents: buildings, destinations, amenities, path types and the corridor
 * graph (paths) as the venue response gives them; the maps are installed by JCore once the
 * building response is in.
 */
public class ActiveVenue extends BaseModel {
    private BuildingCollection buildings;
    private DestinationCollection destinations;
    private AmenityCollection amenities;
    private PathTypeCollection pathTypes;
    private Path[] paths;
    /**
     * transient, so Gson skips it: maps are never read from the venue JSON and stay empty until
     * loadMapCollection.
     */
    private transient MapCollection maps;

    public BuildingCollection getBuildings() {
        // When absent from the JSON, each call builds a fresh empty collection, so the result is
        // never null.
        return buildings != null ? buildings : new BuildingCollection(new Building[0]);
    }

    public DestinationCollection getDestinations() {
        return destinations != null ? destinations : new DestinationCollection(new Destination[0]);
    }

    public AmenityCollection getAmenities() {
        return amenities != null ? amenities : new AmenityCollection(new Amenity[0]);
    }

    public PathTypeCollection getPathTypes() {
        return pathTypes != null ? pathTypes : new PathTypeCollection(new PathType[0]);
    }

    /** Every corridor edge of the venue, on all maps and between them. */
    public Path[] getPaths() {
        // Never null; empty when the response had no paths.
        return paths != null ? paths : new Path[0];
    }

    public MapCollection getMaps() {
        return maps != null ? maps : new MapCollection(new Map[0]);
    }

    public void loadMapCollection(MapCollection maps) {
        // Replaces any earlier collection; null brings back the empty default.
        this.maps = maps;
    }
}
