package com.zentario.jmapandroidsdk.jcore;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.zentario.jmapandroidsdk.collections.LocaleCollection;
import com.zentario.jmapandroidsdk.collections.MapCollection;
import com.zentario.jmapandroidsdk.collections.MapProfileCollection;
import com.zentario.jmapandroidsdk.collections.VenueCollection;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Location;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Venue;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.http.HttpClient;
import com.zentario.jmapandroidsdk.http.JacsApi;
import com.zentario.jmapandroidsdk.main.InternalStorage;
import com.zentario.jmapandroidsdk.oauth.JAuth;
import com.zentario.jmapandroidsdk.oauth.OAuth2ClientManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Provides an interface for app developers to gain access to jMap services.
 */
public class JCore implements Serializable
{
    /**
     * Gson fills these three fields when a response is parsed into a throwaway JCore, and the
     * callers then copy out only the one they need.
     */
    @SerializedName("venues")
    private VenueCollection venueCollection;
    @SerializedName("locales")
    private LocaleCollection localeCollection;
    @SerializedName("mapProfiles")
    private MapProfileCollection mapProfileCollection;
    /**
     * Context, customerId, hostUrl and coreOptions carry no SerializedName, but a JCore built by
     * Gson is used only for its collections, so these fields stay unset there.
     */
    private Context context;
    private int customerId;
    private String hostUrl;
    private JCoreOptions coreOptions;

    /**
     * Constructor
     *
     * @param auth     OAuth authentication object
     * @param context  Activity context
     * @param customerId Customer ID
     * @param hostname   Host name
     */
    public JCore(final JAuth auth, Context context, int customerId, final String hostname)
    {
        this(auth, context, customerId, hostname, new JCoreOptions());
    }

    /**
     * Constructor
     *
     * @param auth          OAuth authentication object
     * @param context       Activity context
     * @param customerId    Customer ID
     * @param hostname      Host name
     * @param coreOptions JCoreOptions object describing setting up jMap
     */
    public JCore(final JAuth auth, Context context, int customerId, final String hostname, JCoreOptions coreOptions)
    {
        this.context = context;
        this.customerId = customerId;
        this.hostUrl = hostname;
        this.coreOptions = coreOptions;

        // The memory manager is initialised before the OAuth client so that both exist before any
        // request method can run.
        JMemoryManager.getInstance().init(context);

        // The token endpoint is derived from the same hostname used for data calls, so auth and
        // data always target one host.
        OAuth2ClientManager.getInstance().init(auth.getClientId(),
                auth.getClientSecret(),
                JacsApi.getAuthenticationUrl(hostname));
    }

    /**
     * Clears an active venue's file cache
     *
     * @param venueId Venue Id
     * @return True if files were cleared, false if not
     */
    public boolean clearCacheByVenueId(int venueId)
    {
        try
        {
            // A caught IOException is reported as false, the same result as when nothing was
            // deleted, so callers cannot tell the two cases apart.
            return InternalStorage.deleteFileByVenueId(context, venueId);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Clears all cached files
     *
     * @return True if files were cleared, false if not
     */
    public boolean clearAllCache()
    {
        try
        {
            // Returns false on IOException, as clearCacheByVenueId does.
            return InternalStorage.deleteAllFiles(context);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Populates the customer object with the latest venue data
     *
     * @param callback Callback object
     */
    public void getVenues(final OnVenueCollectionReadyCallback callback)
    {
        // With no callback there is nowhere to deliver a result, so the request is never sent and
        // only a log line marks the call.
        if (callback == null)
        {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getCustomerInitializationFullCallUrl(hostUrl, customerId, coreOptions);
        getRequest(url, new HttpClient.DownloadCallbacks()
        {
            @Override
            public void onSuccess(String response)
            {
                Gson gson = new GsonBuilder().serializeNulls().create();
                // The response is parsed as a whole JCore because its top-level key "venues" maps
                // onto venueCollection through SerializedName.
                JCore core = gson.fromJson(response, JCore.class);

                if (core == null)
                {
                    callback.onError("Error deserializing venues.");
                    return;
                }

                // The result is kept on this instance, so getVenueCollection returns the latest
                // list after this callback has run.
                venueCollection = core.getVenueCollection();

                callback.onSuccess(venueCollection);
            }

            @Override
            public void onError(String errorMessage)
            {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Populates the customer object with the latest venue data for the given external ids
     *
     * @param externalIds External venue ids
     * @param callback    Callback object
     */
    public void getVenuesWithExternalIds(final String[] externalIds, final OnVenueCollectionReadyCallback callback)
    {
        if (callback == null)
        {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        // The external ids are passed to URL building unchanged; any encoding or handling of an
        // empty array happens in JacsApi.
        String url = JacsApi.getVenuesWithExternalIdsFullCallUrl(hostUrl, customerId, externalIds, coreOptions);
        getRequest(url, new HttpClient.DownloadCallbacks()
        {
            @Override
            public void onSuccess(String response)
            {
                Gson gson = new GsonBuilder().serializeNulls().create();
                // Parsed the same way as in getVenues; a later call of either method replaces the
                // stored venueCollection.
                JCore core = gson.fromJson(response, JCore.class);

                if (core == null)
                {
                    callback.onError("Error deserializing venues.");
                    return;
                }

                venueCollection = core.getVenueCollection();

                callback.onSuccess(venueCollection);
            }

            @Override
            public void onError(String errorMessage)
            {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Populates an active venue object with details such as list of destinations, amenities, and buildings, but not necessarily all floors, maps, and paths
     *
     * @param venue    An active venue object from the VenueCollection
     * @param callback Callback object
     */
    public void populateVenue(Venue venue, final OnVenueReadyCallback callback)
    {
        if (callback == null)
        {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        // A null venue is reported through the callback instead of failing on venue.getId() below.
        if (venue == null)
        {
            callback.onError("Invalid active venue passed.");
            return;
        }

        String url = JacsApi.getVenueFullCallUrl(hostUrl, customerId, venue.getId(), coreOptions);
        getRequest(url, new HttpClient.DownloadCallbacks()
        {
            @Override
            public void onSuccess(String response)
            {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                // Only the venue summary is fetched here; no building request follows, so floors
                // and maps are not loaded.
                ActiveVenue zippyVenue = gson.fromJson(response, ActiveVenue.class);

                // Gson returns null for an empty body, which would otherwise fail on
                // getBuildings() below.
                if (zippyVenue == null)
                {
                    callback.onError("Error deserializing active venue.");
                    return;
                }

                // A venue with zero buildings is sent to onError, so onSuccess always receives at
                // least one building.
                if (zippyVenue.getBuildings().getCount() > 0)
                {
                    callback.onSuccess(zippyVenue);
                }
                else
                {
                    //Gracefully handle the scenario where there are no buildings to populate.
                    callback.onError("No buildings to populate.");
                }
            }

            @Override
            public void onError(String errorMessage)
            {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Populates an active venue object with details such as list of destinations, amenities, and buildings, but not necessarily all floors, maps, and paths
     *
     * @param venueId  The active venue Id
     * @param callback Callback object
     */
    public void populateVenueByVenueId(int venueId, final OnVenueReadyCallback callback)
    {
        if (callback == null)
        {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        // Same flow as populateVenue, but starting from an id, so there is no null venue to check.
        String url = JacsApi.getVenueFullCallUrl(hostUrl, customerId, venueId, coreOptions);
        getRequest(url, new HttpClient.DownloadCallbacks()
        {
            @Override
            public void onSuccess(String response)
            {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                ActiveVenue zippyVenue = gson.fromJson(response, ActiveVenue.class);

                if (zippyVenue == null)
                {
                    callback.onError("Error deserializing active venue.");
                    return;
                }

                if (zippyVenue.getBuildings().getCount() > 0)
                {
                    callback.onSuccess(zippyVenue);
                }
                else
                {
                    //Gracefully handle the scenario where there are no buildings to populate.
                    callback.onError("No buildings to populate.");
                }
            }

            @Override
            public void onError(String errorMessage)
            {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Populates an active venue object together with its default building
     *
     * @param venueId  The active venue Id
     * @param callback Callback object
     */
    public void populateVenueWithDefaultBuilding(int venueId, final OnVenueReadyCallback callback)
    {
        if (callback == null)
        {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getVenueFullCallUrl(hostUrl, customerId, venueId, coreOptions);
        getRequest(url, new HttpClient.DownloadCallbacks()
        {
            @Override
            final public void onSuccess(String response)
            {
                Gson gson = new GsonBuilder().serializeNulls().create();
                // Gson returns null for an empty body, which would otherwise fail on
                // getBuildings() below.
                ActiveVenue venue = gson.fromJson(response, ActiveVenue.class);

                if (venue == null)
                {
                    callback.onError("Error deserializing active venue.");
                    return;
                }

                if (venue.getBuildings().getCount() <= 0)
                {
                    callback.onError("No buildings to populate.");
                    return;
                }

                // The building comes from the venue's own collection, so loading floors into it
                // also updates the venue's copy.
                final Building building = venue.getBuildings().getDefault();

                String buildingUrl = JacsApi.getBuildingInitializationFullCallUrl(hostUrl, customerId, venue.getId(), building.getId(), coreOptions);

                // The second request runs only after the venue is parsed, because its URL needs
                // the venue id and the default building id.
                getRequest(buildingUrl, new HttpClient.DownloadCallbacks()
                {
                    @Override
                    public void onSuccess(String response)
                    {
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        Building buildingResponse = gson.fromJson(response, Building.class);

                        if (buildingResponse == null)
                        {
                            callback.onError("Error parsing building id:" + building.getId());
                            return;
                        }

                        // Floors must be loaded first, because loadBuildingMaps reads the maps
                        // attached to each floor.
                        building.loadFloors(buildingResponse);

                        //Load the building's maps into the venue
                        loadBuildingMaps(venue, building);

                        //Link all the waypoints
                        assignWaypoints(venue);

                        // Only the default building's floors are checked here, whereas
                        // populateBuildingInVenue checks every floor in the venue.
                        if (venue.getBuildings().getById(building.getId()).getFloors().getCount() > 0)
                        {
                            callback.onSuccess(venue);
                        }
                        else
                        {
                            callback.onError("No floors to populate or building has not been populated yet.");
                        }
                    }

                    @Override
                    public void onError(String errorMessage)
                    {
                        callback.onError(errorMessage);
                    }
                });
            }

            @Override
            public void onError(String errorMessage)
            {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Populates a specific building in an active venue
     *
     * @param venueId    Active venue Id
     * @param buildingId Building Id in the venue
     * @param callback   Callback object
     */
    public void populateVenueWithBuilding(int venueId, int buildingId, final OnVenueReadyCallback callback)
    {
        if (callback == null)
        {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getVenueFullCallUrl(hostUrl, customerId, venueId, coreOptions);
        getRequest(url, new HttpClient.DownloadCallbacks()
        {
            @Override
            public void onSuccess(String response)
            {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();

                final ActiveVenue zippyVenue = gson.fromJson(response, ActiveVenue.class);

                if (zippyVenue == null)
                {
                    callback.onError("Error deserializing active venue.");
                    return;
                }

                if (zippyVenue.getBuildings().getCount() > 0)
                {
                    // getById returning null means the requested id is not among the venue's
                    // buildings.
                    final Building building = zippyVenue.getBuildings().getById(buildingId);

                    if (building == null)
                    {
                        //Gracefully handle the scenario where the building couldn't be found
                        callback.onError("Building ID does not exist. Please try again with a different ID.");
                        return;
                    }

                    String buildingUrl = JacsApi.getBuildingInitializationFullCallUrl(hostUrl, customerId, zippyVenue.getId(), building.getId(), coreOptions);
                    getRequest(buildingUrl, new HttpClient.DownloadCallbacks()
                    {
                        @Override
                        public void onSuccess(String response)
                        {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            Building buildingResponse = gson.fromJson(response, Building.class);

                            if (buildingResponse == null)
                            {
                                callback.onError("Error parsing building id:" + building.getId());
                                return;
                            }

                            building.loadFloors(buildingResponse);

                            // This inline loop does the same work as loadBuildingMaps.
                            ArrayList<Map> maps = new ArrayList<>();

                            for (Floor floor : building.getFloors().getAll())
                            {
                                if (floor.getMap() != null)
                                {
                                    maps.add(floor.getMap());
                                }
                            }

                            Map[] mapArray = maps.toArray(new Map[maps.size()]);

                            // Replaces the venue's map collection with this building's maps only.
                            zippyVenue.loadMapCollection(new MapCollection(mapArray));
                            assignWaypoints(zippyVenue);

                            // Counts floors across all buildings, not just the requested one.
                            if (zippyVenue.getBuildings().getAllFloors().length > 0)
                            {
                                callback.onSuccess(zippyVenue);
                            }
                            else
                            {
                                callback.onError("No floors to populate or building has not been populated yet.");
                            }
                        }

                        @Override
                        public void onError(String errorMessage)
                        {
                            callback.onError(errorMessage);
                        }
                    });
                }
                else
                {
                    //Gracefully handle the scenario where there are no buildings to populate.
                    callback.onError("No buildings to populate.");
                }
            }

            @Override
            public void onError(String errorMessage)
            {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Populates a specific building in an active venue
     *
     * @param venue    The active venue instance
     * @param building The building instance that will be populated
     * @param callback A callback object
     */
    public void populateBuildingInVenue(final ActiveVenue venue, final Building building, final OnBuildingReadyCallback callback)
    {
        if (callback == null)
        {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        if (venue == null)
        {
            callback.onError("Invalid active venue passed.");
            return;
        }

        if (building == null)
        {
            //Gracefully handle the scenario where the building couldn't be found
            callback.onError("Building ID does not exist. Please try again with a different ID.");
            return;
        }

        // Only the building is fetched, because the caller already holds the venue, so a venue can
        // gain buildings one at a time.
        String buildingUrl = JacsApi.getBuildingInitializationFullCallUrl(hostUrl, customerId, venue.getId(), building.getId(), coreOptions);
        getRequest(buildingUrl, new HttpClient.DownloadCallbacks()
        {
            @Override
            public void onSuccess(String response)
            {
                Gson gson = new GsonBuilder().serializeNulls().create();
                Building buildingResponse = gson.fromJson(response, Building.class);

                if (buildingResponse == null)
                {
                    callback.onError("Error parsing building id:" + building.getId());
                    return;
                }

                building.loadFloors(buildingResponse);

                //Load the building's maps into the venue
                loadBuildingMaps(venue, building);

                //Link all the waypoints
                assignWaypoints(venue);

                if (venue.getBuildings().getAllFloors().length > 0)
                {
                    callback.onSuccess(venue);
                }
                else
                {
                    callback.onError("No floors to populate or building has not been populated yet.");
                }
            }

            @Override
            public void onError(String errorMessage)
            {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Provides asynchronous access to all locales supported by jMap
     *
     * @param callback Callback object
     */
    public void getLocales(final OnLocalesReadyCallback callback)
    {
        if (callback == null)
        {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getLocalesFullCallUrl(hostUrl, customerId, coreOptions);
        getRequest(url, new HttpClient.DownloadCallbacks()
        {
            @Override
            public void onSuccess(String response)
            {
                Gson gson = new GsonBuilder().serializeNulls().create();
                // The response is parsed directly as a LocaleCollection, not wrapped in a JCore as
                // the venue lists are.
                localeCollection = gson.fromJson(response, LocaleCollection.class);

                callback.onSuccess(localeCollection);
            }

            @Override
            public void onError(String errorMessage)
            {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Provides asynchronous access to all mapProfiles in customer DB
     *
     * @param callback Callback object
     */
    public void getMapProfiles(final OnMapProfilesReadyCallback callback)
    {
        if (callback == null)
        {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getMapProfilesFullCallUrl(hostUrl, customerId, coreOptions);
        getRequest(url, new HttpClient.DownloadCallbacks()
        {
            @Override
            public void onSuccess(String response)
            {
                Gson gson = new GsonBuilder().serializeNulls().create();
                // The stored field is replaced on every successful call.
                mapProfileCollection = gson.fromJson(response, MapProfileCollection.class);
                callback.onSuccess(mapProfileCollection);
            }

            @Override
            public void onError(String errorMessage)
            {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Enumerates all the destinations, path types and amenities and assigns waypoints by looking up the waypoint ID in the maps collection
     *
     * @param venue Active Venue
     */
    private void assignWaypoints(ActiveVenue venue)
    {
        //Destinations
        for (Destination destination : venue.getDestinations().getAll())
        {
            // Waypoints whose map is not loaded, or whose id is unknown on that map, are skipped
            // without error, so the resulting array can be shorter than the id list or empty.
            ArrayList<Waypoint> waypoints = new ArrayList<>();

            for (Location location : destination.getLocations())
            {
                // The map lookup depends only on the location, yet it is repeated for each
                // waypoint id; the result is the same each time.
                for (int waypointId : location.getWaypointIds())
                {
                    Map map = venue.getMaps().getById(location.getMapId());

                    if (map != null)
                    {
                        Waypoint waypoint = map.getWaypoints().getById(waypointId);

                        if (waypoint != null)
                        {
                            waypoints.add(waypoint);
                        }
                    }
                }
            }

            // Each call replaces the destination's waypoints with those found in the maps loaded
            // now.
            destination.loadWaypoints(waypoints.toArray(new Waypoint[waypoints.size()]));
        }

        //Path types
        for (PathType pathType : venue.getPathTypes().getAll())
        {
            // Same rules as for destinations: unresolved ids are dropped without error.
            ArrayList<Waypoint> waypoints = new ArrayList<>();

            for (Location location : pathType.getLocations())
            {
                for (int waypointId : location.getWaypointIds())
                {
                    Map map = venue.getMaps().getById(location.getMapId());

                    if (map != null)
                    {
                        Waypoint waypoint = map.getWaypoints().getById(waypointId);
                        if (waypoint != null)
                        {
                            waypoints.add(waypoint);
                        }
                    }
                }
            }

            pathType.loadWaypoints(waypoints.toArray(new Waypoint[waypoints.size()]));
        }

        //Amenities
        for (Amenity amenity : venue.getAmenities().getAll())
        {
            // Same rules as for destinations: unresolved ids are dropped without error.
            ArrayList<Waypoint> waypoints = new ArrayList<>();

            for (Location location : amenity.getLocations())
            {
                for (int waypointId : location.getWaypointIds())
                {
                    Map map = venue.getMaps().getById(location.getMapId());

                    if (map != null)
                    {
                        Waypoint waypoint = map.getWaypoints().getById(waypointId);

                        if (waypoint != null)
                        {
                            waypoints.add(waypoint);
                        }
                    }
                }
            }

            amenity.loadWaypoints(waypoints.toArray(new Waypoint[waypoints.size()]));
        }
    }

    /**
     * Enumerate all floors in the venue's buildings and in a building and load the map objects into the map collection
     *
     * @param venue    Active venue
     * @param building Building to parse
     */
    private void loadBuildingMaps(ActiveVenue venue, Building building)
    {
        // Floors with no map are skipped, so the collection can hold fewer maps than there are
        // floors, or none.
        ArrayList<Map> maps = new ArrayList<>();

        for (Floor floor : venue.getBuildings().getAllFloors())
        {
            if (floor.getMap() != null)
            {
                maps.add(floor.getMap());
            }
        }

        for (Floor floor : building.getFloors().getAll())
        {
            if (floor.getMap() != null && !maps.contains(floor.getMap()))
            {
                maps.add(floor.getMap());
            }
        }

        Map[] mapArray = maps.toArray(new Map[maps.size()]);

        // This installs a new collection holding the maps of every populated building in the venue.
        venue.loadMapCollection(new MapCollection(mapArray));
    }

    /**
     * Gets the JSON text representation of an endpoint
     *
     * @param downloadUrl Endpoint
     * @param callbacks   Listener callback
     */
    public void getRequest(String downloadUrl, HttpClient.DownloadCallbacks callbacks)
    {
        // The options object is read on each request, so changing refreshCache on it takes effect
        // for the next call.
        HttpClient.downloadUrl(context, downloadUrl, callbacks, coreOptions.shouldRefreshCache());
    }

    /**
     * Gets the venue collection
     *
     * @return Venue collection
     */
    public VenueCollection getVenueCollection()
    {
        return venueCollection;
    }

    /**
     * Gets the map profile collection
     *
     * @return Map profile collection
     */
    public MapProfileCollection getMapProfileCollection()
    {
        return mapProfileCollection;
    }

    /**
     * Gets the locale collection
     *
     * @return Locale collection
     */
    public LocaleCollection getLocaleCollection()
    {
        return localeCollection;
    }

    /**
     * Gets the customer id
     *
     * @return Customer id
     */
    public int getCustomerId()
    {
        return customerId;
    }

    /**
     * Gets the host URL
     *
     * @return Host URL
     */
    public String getHostUrl()
    {
        return hostUrl;
    }

    /**
     * Gets the JCoreOptions object for the Core instance
     *
     * @return jMap options
     */
    public JCoreOptions getCoreOptions()
    {
        return coreOptions;
    }

    /**
     * Gets the current SDK version number
     *
     * @return SDK version
     */
    public static String getSDKVersion()
    {
        // This version string is fixed in code and not read from build metadata.
        return "5.3.8";
    }

    /**
     * Gets the supported server version number
     *
     * @return Server version
     */
    public static String getServerVersion()
    {
        return "4.4";
    }

    /**
     * Callback interface for getting a list of available venues
     */
    public interface OnVenueCollectionReadyCallback
    {
        void onSuccess(VenueCollection venueCollection);

        void onError(String errMsg);
    }

    /**
     * Callback interface for populating a venue with waypoints, paths, maps, etc.
     */
    public interface OnVenueReadyCallback
    {
        void onSuccess(ActiveVenue venue);

        void onError(String errMsg);
    }

    /**
     * Callback interface for populating a building with waypoints, paths, maps, etc.
     */
    public interface OnBuildingReadyCallback
    {
        void onSuccess(ActiveVenue venue);

        void onError(String errMsg);
    }

    /**
     * Callback interface for getting a list of available locales
     */
    public interface OnLocalesReadyCallback
    {
        void onSuccess(LocaleCollection localeCollection);

        void onError(String errMsg);
    }

    /**
     * Callback interface for getting a list of available mapProfiles
     */
    public interface OnMapProfilesReadyCallback
    {
        void onSuccess(MapProfileCollection mapProfileCollection);

        void onError(String errMsg);
    }
}
