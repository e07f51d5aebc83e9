package com.zentario.jmapandroidsdk.jmap;

import com.zentario.jmapandroidsdk.oauth.JAuth;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;

/**
 * What a JMap loads and shows: the credentials, customer, venue and host to load the venue from,
 * the Stage to show it on, and the should… settings, which JMap reads when init is called.
 */
public class JMapOptions {

    /**
     * Fixed when the options are made. The should… settings below are false by default.
     */
    private final JAuth auth;
    private final int customerId;
    private final int venueId;
    private final String host;
    private final Stage stage;

    private boolean parseAllMaps;
    private boolean clearCacheData;
    private boolean applyDisplayMode;
    private boolean showAllPathTypes;
    private boolean showAllAmenities;

    public JMapOptions(JAuth auth, int customerId, int venueId, String host, Stage stage) {
        this.auth = auth;
        this.customerId = customerId;
        this.venueId = venueId;
        this.host = host;
        this.stage = stage;
    }

    /**
     * Package-private, so only the jmap package reads the credentials and ids.
     */
    JAuth getAuth() {
        return auth;
    }

    int getCustomerId() {
        return customerId;
    }

    int getVenueId() {
        return venueId;
    }

    String getHost() {
        return host;
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Draw every floor's map when the venue is loaded, rather than each one when it is first shown.
     */
    public void shouldParseAllMaps(boolean parseAllMaps) {
        this.parseAllMaps = parseAllMaps;
    }

    /**
     * The parse-all setting is read outside this package.
     */
    public boolean shouldParseAllMaps() {
        return parseAllMaps;
    }

    /**
     * Delete the cached server responses before loading.
     */
    public void shouldClearCacheData(boolean clearCacheData) {
        this.clearCacheData = clearCacheData;
    }

    /**
     * Read by JMap.init before loading, so setting it afterwards has no effect.
     */
    boolean shouldClearCacheData() {
        return clearCacheData;
    }

    public void shouldApplyDisplayMode(boolean applyDisplayMode) {
        this.applyDisplayMode = applyDisplayMode;
    }

    /**
     * Show the icons of every path type (elevators, escalators …) from the start.
     */
    public void shouldShowAllPathTypes(boolean showAllPathTypes) {
        this.showAllPathTypes = showAllPathTypes;
    }

    public boolean shouldShowAllPathTypes() {
        return showAllPathTypes;
    }

    /**
     * Show the icons of every amenity from the start; otherwise each shows when showAmenity is
     * called.
     */
    public void shouldShowAllAmenities(boolean showAllAmenities) {
        this.showAllAmenities = showAllAmenities;
    }

    public boolean shouldShowAllAmenities() {
        return showAllAmenities;
    }
}
