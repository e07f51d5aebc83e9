package com.zentario.jmapandroidsdk.jcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.zalbelia.standin.StandInServer;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Location;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.main.InternalStorage;
import com.zentario.jmapandroidsdk.oauth.JAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Venue loading against the stand-in map server; the SDK alone, so a plain Application hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JCoreTest {
    /**
     * Name of the internal-storage file the venue download is cached under; the first test reads
     * it and writes it back edited.
     */
    private static final String VENUE_FILE = "_JACS_api_customer_265_venue_1039_full_v_4_4_sdk_android_sdk_version_5_3_8";
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("zalbelia.host", StandInServer.hostOf(server));
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("zalbelia.host");
    }

    /** The venue, or the error message. */
    private Object load(String clientSecret) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        new JCore(new JAuth("YOUR_CLIENT_ID", clientSecret), app, 265, System.getProperty("zalbelia.host"))
                .populateVenueWithDefaultBuilding(1039, new JCore.OnVenueReadyCallback() {
                    @Override
                    public void onSuccess(ActiveVenue venue) {
                        result.complete(venue);
                    }

                    @Override
                    public void onError(String errMsg) {
                        result.complete(errMsg);
                    }
                });
        // Waits at most 20 seconds, so a callback that is never called makes get throw
        // TimeoutException and fails the test.
        return result.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void loadsTheVenueThenServesItFromTheCacheAfterA304() throws Exception {
        ActiveVenue venue = (ActiveVenue) load("YOUR_CLIENT_SECRET");

        assertEquals(2, venue.getBuildings().getDefault().getFloors().getCount());
        assertEquals(6, venue.getDestinations().getAll().length);
        for (Destination destination : venue.getDestinations().getAll()) {
            Location location = destination.getLocations()[0];
            Waypoint[] waypoints = destination.getWaypoints();
            assertEquals(1, waypoints.length);
            // assertSame requires the destination's waypoint to be the very object held by its
            // map, not an equal copy.
            assertSame(venue.getMaps().getById(location.getMapId()).getWaypoints()
                    .getById(location.getWaypointIds()[0]), waypoints[0]);
            assertEquals(location.getMapId(), waypoints[0].getMapId());
        }

        // A copy changed in the cache shows that the second answer (304) was served from it.
        String cached = InternalStorage.readFile(app, VENUE_FILE);
        // Only a venue read from this edited copy can name destination 5101 "Cached Shoes".
        InternalStorage.saveFile(app, VENUE_FILE, cached.replace("Urban Threads", "Cached Shoes"));
        venue = (ActiveVenue) load("YOUR_CLIENT_SECRET");
        assertEquals("Cached Shoes", venue.getDestinations().getById(5101).getName());
    }

    @Test
    public void aRefusedTokenReachesOnError() throws Exception {
        Object result = load("wrong-secret");

        assertTrue(String.valueOf(result), result instanceof String && ((String) result).contains("401"));
    }
}
