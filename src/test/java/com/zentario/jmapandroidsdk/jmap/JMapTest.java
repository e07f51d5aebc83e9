/*
 * Exercises JMap loading, JController map display, wayfinding and NavigationKit against a local
 * HTTP server from StandInServer. The server's host reaches JMapOptions through the zalbelia.host
 * system property. Each test gets a fresh server on a free port and a Stage measured and laid out
 * at 1080 by 1600 before any map loads, so fitting the map has a real size to work with. load
 * builds the options, starts init and pumps the main looper until the init callback records an
 * event in the shared events list, which later callbacks and assertions also use. The touch tests
 * send synthetic MotionEvents straight to the MapView and read the rotation back from its
 * transformation matrix.
 */
package com.zentario.jmapandroidsdk.jmap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zalbelia.dev.R;
import com.zalbelia.standin.StandInServer;
import com.zentario.jmapandroidsdk.astar.ASNode;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.oauth.JAuth;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.MatrixUtils;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.navigationkit.NavigationKit;
import com.zentario.navigationkit.instructionfactory.Direction;
import com.zentario.navigationkit.instructionfactory.Instruction;
import com.zentario.navigationkit.surroundings.SurroundingDefinition;
import com.zentario.navigationkit.surroundings.SurroundingElements;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** JMap, JController and A* against the stand-in map server (stubs/map-data.json, venue 1039). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JMapTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callback log shared by load and the showMap callbacks. It is compared as a string, so the
     * order and exact wording of entries matter.
     */
    private final List<String> events = new ArrayList<>();
    private HttpServer server;
    /**
     * Created fresh for each test, so no map state carries over from one test to the next.
     */
    private Stage stage;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and hostOf gives the address the options will
        // use.
        server = StandInServer.start(0);
        System.setProperty("zalbelia.host", StandInServer.hostOf(server));
        stage = new Stage(app);
        // No window hosts the stage, so it is measured and laid out by hand. Without a size the
        // map could not be fitted, which the positive-scale check relies on.
        stage.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        stage.layout(0, 0, 1080, 1600);
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges. Clearing the property keeps a
        // later test from being pointed at a stopped server.
        server.stop(0);
        System.clearProperty("zalbelia.host");
    }

    private JMap load(int venueId) throws InterruptedException {
        // By default all of the venue's maps are parsed at load.
        return load(venueId, true);
    }

    /** Runs the main looper until the map calls back. */
    private JMap load(int venueId, boolean parseAllMaps) throws InterruptedException {
        // The host comes from the property set in startServer.
        JMapOptions options = new JMapOptions(new JAuth("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"), 265, venueId,
                System.getProperty("zalbelia.host"), stage);
        JMap jMap = new JMap(app, options);
        // Both flags are set on the same options object JMap was given, before init starts.
        options.shouldParseAllMaps(parseAllMaps);
        options.shouldClearCacheData(true);
        jMap.init(new JMap.OnMapInitCallback() {
            @Override
            public void onReady() {
                // Records which thread the callback ran on, so a test can require the main looper.
                events.add("ready on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
            }

            @Override
            public void onError(String message) {
                events.add("error " + message);
            }
        });
        // The loop ends at the first event or after 20 seconds. Work that init does elsewhere gets
        // time during the sleep, and idle() runs whatever it posts to main. On timeout, load
        // returns with events empty.
        for (long end = System.currentTimeMillis() + 20000; events.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return jMap;
    }

    private static int[] ids(ASNode[] nodes) {
        // Reduces path nodes to their ids so a route can be compared as an int array.
        int[] ids = new int[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            ids[i] = nodes[i].id;
        }
        return ids;
    }

    private static Waypoint waypointOf(ActiveVenue venue, int destinationId) {
        // Takes the first waypoint of the destination, so each destination used here must have at
        // least one.
        return venue.getMaps().getWaypointsByDestination(venue.getDestinations().getById(destinationId))[0];
    }

    @Test
    public void reachesOnReadyOnTheMainThreadShowingTheDefaultFloor() throws Exception {
        JController controller = load(1039).getController();

        // Exactly one event is recorded: ready, delivered on the main thread.
        assertEquals("[ready on main]", events.toString());
        Map defaultMap = controller.getCurrentBuilding().getDefaultFloor().getMap();
        // assertSame requires the controller's current map to be the default floor's own Map
        // object, not an equal copy.
        assertSame(defaultMap, controller.getCurrentMap());
        MapDrawable shown = stage.getMapView().getCurrentMapDrawable();
        assertEquals(defaultMap.getId(), shown.getId());
        // The default floor's Units layer holds five shapes in the served data.
        assertEquals(5, shown.getMapLayer("Units").getShapeDrawables().length);
        // A positive scale shows the map was fitted to the laid-out stage.
        assertTrue(MatrixUtils.getScaleX(stage.getMapView().getTransformationMatrix()) > 0);
    }

    @Test
    public void anUnknownVenueReachesOnError() throws Exception {
        // Venue 4242 is not served, so init must end in onError.
        JMap jMap = load(4242);

        assertTrue(events.toString(), events.size() == 1 && events.get(0).startsWith("error "));
        // A failed init leaves no controller.
        assertNull(jMap.getController());
    }

    @Test
    public void showMapStylesTheMapBeforeShowingItThenCallsOnMapShown() throws Exception {
        JController controller = load(1039).getController();
        // Index 1 of the building's floors, which is the second floor in that order.
        Map upper = controller.getCurrentBuilding().getFloors().getAll()[1].getMap();
        // The ready event is dropped so that only showMap's callbacks remain to compare.
        events.clear();

        controller.showMap(upper, new JController.OnMapShownCallback() {
            @Override
            public void onBeforeMapShown(MapDrawable mapDrawable) {
                // Inside onBeforeMapShown the new drawable is not yet current. This is the point
                // at which it can be styled before it appears.
                assertNotSame(mapDrawable, stage.getMapView().getCurrentMapDrawable());
                controller.loadJsonStyleConfiguration(R.raw.floor_1_l2);
                events.add("before");
            }

            @Override
            public void onMapShown() {
                events.add("shown " + controller.getCurrentMap().getId());
            }

            @Override
            public void onError(String message) {
                events.add("error " + message);
            }
        });
        // showMap posts its callbacks to the main looper, so none of them fire until the looper is
        // idled.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // The callbacks arrive in order: before, then shown, with the new map already current.
        assertEquals("[before, shown " + upper.getId() + "]", events.toString());
        MapDrawable shown = stage.getMapView().getCurrentMapDrawable();
        assertEquals(upper.getId(), shown.getId());
        // The Background fill comes from the style loaded in onBeforeMapShown.
        assertEquals(Color.parseColor("#F4F4F4"), shown.getMapLayer("Background").getShapeDrawables()[0].getStyle().getColor());
    }

    @Test
    public void aWheelchairRouteFromL1ToL2TakesTheElevatorAWalkingOneTheEscalator() throws Exception {
        JController controller = load(1039).getController();
        ActiveVenue venue = controller.getActiveVenue();
        Waypoint urbanThreads = waypointOf(venue, 5101);
        Waypoint pixelPoint = waypointOf(venue, 5103);

        // The third argument changes the connector taken: 0 gives a route through the Elevator,
        // and 100 one through the Escalator.
        PathPerFloor[] wheelchair = controller.wayfindBetweenWaypoints(urbanThreads, pixelPoint, 0);

        // The route holds one PathPerFloor for each floor it crosses.
        assertEquals(2, wheelchair.length);
        assertEquals(urbanThreads.getMapId(), wheelchair[0].mapId);
        // The first floor's path runs from the origin waypoint to node 1110, where it leaves by
        // the connector named in that segment's pathType.
        assertArrayEquals(new int[]{urbanThreads.getId(), 1101, 1102, 1103, 1110}, ids(wheelchair[0].points));
        assertEquals("Elevator", wheelchair[0].pathType.getName());
        assertEquals(pixelPoint.getMapId(), wheelchair[1].mapId);
        assertArrayEquals(new int[]{1210, 1203, 1202, 1201, pixelPoint.getId()}, ids(wheelchair[1].points));
        // The last floor has no connector to leave by, so its pathType is null.
        assertNull(wheelchair[1].pathType);
        assertEquals("Escalator", controller.wayfindBetweenWaypoints(urbanThreads, pixelPoint, 100)[0].pathType.getName());
    }

    @Test
    public void wayfindToClosestWaypointPicksTheNearerRestroom() throws Exception {
        JController controller = load(1039).getController();
        ActiveVenue venue = controller.getActiveVenue();
        Waypoint soleMate = waypointOf(venue, 5102);
        Waypoint[] restrooms = venue.getAmenities().getById(3967).getWaypoints();

        // Given several candidate waypoints, the route goes to the nearest one: here a restroom
        // reached through nodes 1102 and 1109 on the same floor.
        PathPerFloor[] route = controller.wayfindToClosestWaypoint(soleMate, restrooms, 100, null);

        assertEquals(1, route.length);
        assertArrayEquals(new int[]{soleMate.getId(), 1102, 1109}, ids(route[0].points));
        Instruction[] steps = new NavigationKit(controller).createInstructionsFromPaths(route);
        // Instructions built from that route end with ARRIVE.
        assertEquals(Direction.ARRIVE, steps[steps.length - 1].getDirection());
    }

    @Test
    public void anAmenityShownBeforeItsFloorIsDrawnShowsThere() throws Exception {
        // With parseAllMaps false, the upper floor is not drawn at load and is built later inside
        // showMap.
        JController controller = load(1039, false).getController();
        Map upper = controller.getCurrentBuilding().getFloors().getAll()[1].getMap();
        // the ATM is on the upper floor only; amenities start hidden
        controller.showAmenity(controller.getActiveVenue().getAmenities().getById(4093));

        // Showing the upper floor must build its drawable with the amenity requested earlier
        // already visible.
        controller.showMap(upper, new JController.OnMapShownCallback() {
            @Override
            public void onBeforeMapShown(MapDrawable mapDrawable) {
            }

            @Override
            public void onMapShown() {
            }

            @Override
            public void onError(String message) {
                events.add("error " + message);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        MapDrawable shown = stage.getMapView().getCurrentMapDrawable();
        // No error was recorded, so the only event is still the ready from load.
        assertEquals("[ready on main]", events.toString());
        assertEquals(upper.getId(), shown.getId());
        // Counts the icons that carry the ATM's id. There must be exactly one, and it must be
        // visible.
        int atms = 0;
        for (JIconDrawable icon : shown.getMapLayer(MapLayer.Layer_Amenity_Icons).getIconDrawables()) {
            if (icon.getId() == 4093) {
                assertTrue(icon.isVisible());
                atms++;
            }
        }
        assertEquals(1, atms);
    }

    @Test
    public void lookingAroundAPointLeavesTheShapesBoundsAsTheyWere() throws Exception {
        JController controller = load(1039).getController();
        Map map = controller.getCurrentMap();
        JShapeDrawable elevator = controller.getShapesInLayer("Elevators", map)[0];
        // The bounds are copied, so the later comparison catches any in-place change to the
        // shape's RectF.
        RectF bounds = new RectF(elevator.getBounds());
        SurroundingDefinition eastOfThePoint = new SurroundingDefinition();
        eastOfThePoint.setMap(map);
        // Looks out from point (600, 570), 45 degrees to each side with a range of 50, at the
        // Elevators layer only.
        eastOfThePoint.setPoint(new PointF(600, 570));
        eastOfThePoint.setVisualLimitLeft(45);
        eastOfThePoint.setVisualLimitRight(45);
        eastOfThePoint.setVisualRange(50);
        eastOfThePoint.getLayersOfInterest().add("Elevators");

        SurroundingElements seen = new NavigationKit(controller).getSurroundingElements(eastOfThePoint);

        // The elevator is the first shape seen.
        assertSame(elevator, seen.getShapes()[0].getShape());
        // Finding surroundings must leave the shape's bounds exactly as they were.
        assertEquals(bounds, elevator.getBounds());
    }

    @Test
    public void twoFingersTurningThirtyDegreesAtTheOpeningZoomTurnTheMapThirtyDegrees() throws Exception {
        load(1039);
        MapView mapView = stage.getMapView();
        // The first finger goes down at (440, 800), which is where finger 0 of the turn starts:
        // 540 minus 100.
        mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 440, 800, 0));
        // The second finger goes down at pointer index 1, beside the first.
        turnThirtyDegrees(mapView, new MotionEvent.PointerCoords[] {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()}, 1);

        // Rotation is read back from the matrix, within 0.01 degrees.
        assertEquals(30, MatrixUtils.getRotDgrs(mapView.getTransformationMatrix()), 0.01);
    }

    @Test
    public void aNewSecondFingerAfterTheFirstLiftedTurnsTheMapAgain() throws Exception {
        load(1039);
        MapView mapView = stage.getMapView();
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The start positions match step 0 of the turn: finger 0 at (440, 800) and finger 1 at
        // (640, 800).
        at[0].x = 440;
        at[0].y = 800;
        at[1].x = 640;
        at[1].y = 800;
        mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 440, 800, 0));
        // The second finger goes down at index 1, with pointer ids 0 and 1.
        mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, fingers(), at, 0, 0, 1, 1, 0, 0, 0, 0));
        // the first finger lifts; the next one down takes its freed id 0
        mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP, 2, fingers(), at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The returning finger goes down at index 0, taking the freed id.
        turnThirtyDegrees(mapView, at, 0);

        assertEquals(30, MatrixUtils.getRotDgrs(mapView.getTransformationMatrix()), 0.01);
    }

    /** Two fingers, ids 0 and 1. */
    private static MotionEvent.PointerProperties[] fingers() {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[0].id = 0;
        fingers[1].id = 1;
        return fingers;
    }

    /**
     * The finger at pointer index down goes down beside the other, and the pair turns in three
     * moves of 10 degrees, clockwise on screen, keeping their spread at the zoom the map opens
     * with (its least).
     */
    private static void turnThirtyDegrees(MapView mapView, MotionEvent.PointerCoords[] at, int down) {
        // Step 0 puts the finger down, and steps 1 to 3 move the pair 10 degrees further each.
        // Finger 1 sits at angle 10 times step and finger 0 opposite it, plus π, on a 100-pixel
        // circle around (540, 800), so they stay 200 pixels apart. At step 3, finger 1 is at about
        // (626.6, 850) and finger 0 at about (453.4, 750). With y growing downward, a rising angle
        // turns clockwise on screen.
        for (int step = 0; step <= 3; step++) {
            for (int i = 0; i < 2; i++) {
                double angle = Math.toRadians(10 * step) + (i == 0 ? Math.PI : 0);
                at[i].x = 540 + (float) (100 * Math.cos(angle));
                at[i].y = 800 + (float) (100 * Math.sin(angle));
            }
            // ACTION_POINTER_DOWN carries the index of the finger going down in its high bits. The
            // other finger counts as already down.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (down << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            // The event time equals the step, so successive events stay in order.
            mapView.onTouchEvent(MotionEvent.obtain(0, step, action, 2, fingers(), at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
