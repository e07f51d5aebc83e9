package com.zentario.jmapandroidsdk.jcontroller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zentario.jmapandroidsdk.analytics_kit.AnalyticsEvent;
import com.zentario.jmapandroidsdk.analytics_kit.Data;
import com.zentario.jmapandroidsdk.astar.AStar;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.BaseModel;
import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jmap.JMapOptions;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.rendering_engine.Transform;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JWayfindDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;
import com.zentario.jmapandroidsdk.styles.JIconStyle;
import com.zentario.jmapandroidsdk.styles.JStyle;
import com.zentario.jmapandroidsdk.styles.JStyleConfig;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Runs a loaded venue on a Stage: draws each floor's map (see MapParser) with the layers the
 * controller adds on top (route, amenity and path type icons, components, moving objects), shows
 * maps, styles them and finds routes.
 *
 * Drawables are added to and removed from a map under that MapDrawable's lock, which the render
 * thread holds while it draws the map.
 */
public class JController {

    private static final float ICON_RADIUS = 8;

    private final Context context;
    private final Stage stage;
    private final ActiveVenue venue;
    private final Building building;
    private final JMapOptions options;
    private final AStar aStar;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final LinkedHashMap<Integer, MapDrawable> mapDrawables = new LinkedHashMap<>();
    private final HashMap<JShapeDrawable, JStyle> originalStyles = new HashMap<>();
    private final HashSet<String> interactiveLayers = new HashSet<>();
    // What showAmenity, hidePathType and the like last asked for, by layer and id, for the maps
    // drawn later.
    private final HashMap<String, Boolean> iconsVisible = new HashMap<>();
    private JStyle pathStyle;
    private MapDrawable styleTarget;
    private Map currentMap;
    private Floor currentFloor;

    /**
     * Draws every floor's map of the venue's default building now when the options ask for all
     * maps; otherwise each map is drawn when it is first needed.
     *
     * @throws IllegalStateException when a map's drawing can't be read
     */
    public JController(Context context, ActiveVenue venue, JMapOptions options) {
        this.context = context;
        this.stage = options.getStage();
        this.venue = venue;
        this.building = venue.getBuildings().getDefault();
        this.options = options;
        this.aStar = new AStar(venue.getMaps().getAll(), venue.getPaths(), venue.getPathTypes().getAll());

        pathStyle = new JStyle(Color.BLACK);
        pathStyle.setStyle(Paint.Style.STROKE);
        pathStyle.setStrokeWidth(1);

        if (options.shouldParseAllMaps()) {
            for (Floor floor : building.getFloors().getAll()) {
                if (floor.getMap() != null) {
                    getMapDrawable(floor.getMap());
                }
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public Stage getStage() {
        return stage;
    }

    public MapView getMapView() {
        return stage.getMapView();
    }

    public ActiveVenue getActiveVenue() {
        return venue;
    }

    public Building getCurrentBuilding() {
        return building;
    }

    public Floor getCurrentFloor() {
        return currentFloor;
    }

    public Map getCurrentMap() {
        return currentMap;
    }

    /**
     * The maps drawn so far.
     */
    public MapDrawable[] getMapDrawables() {
        return mapDrawables.values().toArray(new MapDrawable[0]);
    }

    /**
     * The map's drawing, drawn now if it wasn't yet.
     */
    private MapDrawable getMapDrawable(Map map) {
        MapDrawable drawable = mapDrawables.get(map.getId());
        if (drawable != null) {
            return drawable;
        }
        Floor floor = building.getFloors().getByMap(map);
        try {
            drawable = MapParser.parse(map, floor != null ? floor.getLevel() : 0, venue.getDestinations());
        } catch (Exception e) {
            throw new IllegalStateException("Can't read the drawing of map " + map.getId() + ": " + e.getMessage(), e);
        }
        for (String name : new String[]{MapLayer.Layer_Wayfind, MapLayer.Layer_Amenity_Icons,
                MapLayer.Layer_Path_Type_Icons, MapLayer.Layer_Components, MapLayer.Layer_Moving_Objects}) {
            getOrCreateLayer(drawable, name);
        }
        for (Amenity amenity : venue.getAmenities().getAll()) {
            addIcons(drawable, map, amenity.getId(), amenity.getWaypoints(), MapLayer.Layer_Amenity_Icons,
                    options.shouldShowAllAmenities());
        }
        for (PathType pathType : venue.getPathTypes().getAll()) {
            addIcons(drawable, map, pathType.getId(), pathType.getWaypoints(), MapLayer.Layer_Path_Type_Icons,
                    options.shouldShowAllPathTypes());
        }
        for (String name : interactiveLayers) {
            MapLayer layer = drawable.getMapLayer(name);
            if (layer != null) {
                layer.setInteractive(true);
            }
        }
        mapDrawables.put(map.getId(), drawable);
        return drawable;
    }

    private MapLayer getOrCreateLayer(MapDrawable drawable, String name) {
        MapLayer layer = drawable.getMapLayer(name);
        if (layer == null) {
            layer = new MapLayer(name);
            int top = -1;
            for (MapLayer other : drawable.getAllMapLayers()) {
                top = Math.max(top, other.getzIndex());
            }
            layer.setzIndex(top + 1);
            layer.setInteractive(interactiveLayers.contains(name));
            drawable.addMapLayer(layer);
        }
        return layer;
    }

    /**
     * One round icon, its shape of class layerName, at each of the waypoints that lie on the map;
     * the icon's id is the model's. It is visible as last shown or hidden, else as given.
     */
    private void addIcons(MapDrawable drawable, Map map, int id, Waypoint[] waypoints, String layerName,
                          boolean visible) {
        MapLayer layer = drawable.getMapLayer(layerName);
        for (Waypoint waypoint : waypoints) {
            if (waypoint.getMapId() != map.getId()) {
                continue;
            }
            float x = waypoint.getCoordinates()[0];
            float y = waypoint.getCoordinates()[1];
            Path circle = new Path();
            circle.addCircle(x, y, ICON_RADIUS, Path.Direction.CW);
            JShapeDrawable shape = new JShapeDrawable(circle);
            shape.setClassName(layerName);
            JIconDrawable icon = new JIconDrawable();
            icon.addShapeDrawable(shape);
            icon.setId(id);
            icon.setClassName(layerName);
            icon.setWaypointId(waypoint.getId());
            icon.setX(x - ICON_RADIUS);
            icon.setY(y - ICON_RADIUS);
            icon.setWidth(2 * ICON_RADIUS);
            icon.setHeight(2 * ICON_RADIUS);
            icon.setBounds(new RectF(shape.getBounds()));
            Boolean shown = iconsVisible.get(layerName + id);
            icon.setVisible(shown != null ? shown : visible);
            layer.addComponent(icon);
        }
    }

    /**
     * Shows the map on the MapView, after the calls in progress on the main thread: first
     * onBeforeMapShown with its drawing (a style loaded there applies to it), then the map becomes
     * the current one, a JMAP_CONTROLLER_MAP_SHOW event with its "mapId" is posted on the
     * EventBus, and onMapShown follows. onError gets the reason when the map can't be shown.
     */
    public void showMap(final Map map, final OnMapShownCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (map == null) {
                        callback.onError("No map to show.");
                        return;
                    }
                    MapDrawable drawable = getMapDrawable(map);
                    styleTarget = drawable;
                    try {
                        callback.onBeforeMapShown(drawable);
                    } finally {
                        styleTarget = null;
                    }
                    getMapView().setCurrentMapDrawable(drawable);
                    currentMap = map;
                    currentFloor = building.getFloors().getByMap(map);

                    Data data = new Data();
                    data.addEventData("mapId", String.valueOf(map.getId()));
                    EventBus.getDefault().post(new AnalyticsEvent("JMAP_CONTROLLER_MAP_SHOW", data));
                } catch (RuntimeException e) {
                    callback.onError(String.valueOf(e.getMessage()));
                    return;
                }
                callback.onMapShown();
            }
        });
    }

    /**
     * Styles the map being shown (or, outside showMap, the current one) from a JSON style file in
     * res/raw (see JStyleConfig): each mapStyle to the shapes of its layer, amenityStyle and
     * pathTypeStyle to the icons of their layer, pathStyle to routes drawn without a style of
     * their own. Colours are hexadecimal, with or without '#': rgb, rrggbb or aarrggbb. A
     * resource id of 0 loads nothing. Shapes restyled by styleShapes keep that style until
     * resetShapeStyles gives them this one.
     */
    public void loadJsonStyleConfiguration(int rawResId) {
        if (rawResId == 0) {
            return;
        }
        JStyleConfig config = new Gson().fromJson(readRaw(rawResId), JStyleConfig.class);
        MapDrawable drawable = styleTarget != null ? styleTarget : getMapView().getCurrentMapDrawable();
        if (config == null || drawable == null) {
            return;
        }
        if (config.mapStyle != null) {
            for (JStyleConfig.MapStyle mapStyle : config.mapStyle) {
                MapLayer layer = drawable.getMapLayer(mapStyle.layerName);
                if (layer == null) {
                    continue;
                }
                JStyle style = shapeStyle(mapStyle);
                for (JShapeDrawable shape : layer.getShapeDrawables()) {
                    if (originalStyles.containsKey(shape)) {
                        originalStyles.put(shape, style);
                    } else {
                        shape.setStyle(style);
                    }
                }
            }
        }
        if (config.pathStyle != null) {
            pathStyle = new JStyle(config.pathStyle.stroke != null ? parseColor(config.pathStyle.stroke) : Color.BLACK);
            pathStyle.setStyle(Paint.Style.STROKE);
            pathStyle.setStrokeWidth(config.pathStyle.strokeWidth != null ? Float.parseFloat(config.pathStyle.strokeWidth) : 1);
        }
        if (config.amenityStyle != null) {
            for (JStyleConfig.AmenityStyle iconStyle : config.amenityStyle) {
                styleIcons(drawable, iconStyle.layerName, iconStyle.fill);
            }
        }
        if (config.pathTypeStyle != null) {
            for (JStyleConfig.PathTypeStyle iconStyle : config.pathTypeStyle) {
                styleIcons(drawable, iconStyle.layerName, iconStyle.fill);
            }
        }
        renderUnits(drawable);
    }

    private String readRaw(int rawResId) {
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Can't read style " + rawResId + ": " + e.getMessage(), e);
        }
    }

    private static JStyle shapeStyle(JStyleConfig.MapStyle mapStyle) {
        JStyle style = new JStyle(mapStyle.fill != null ? parseColor(mapStyle.fill) : Color.TRANSPARENT);
        style.setStyle(Paint.Style.FILL);
        if (mapStyle.opacity != null) {
            style.setAlpha(Math.round(style.getAlpha() * mapStyle.opacity));
        }
        if (mapStyle.stroke != null) {
            style.setStrokeColor(parseColor(mapStyle.stroke));
        }
        Paint stroke = style.getStrokePaint();
        if (mapStyle.strokeOpacity != null) {
            stroke.setAlpha(Math.round(stroke.getAlpha() * mapStyle.strokeOpacity));
        }
        if (mapStyle.strokeWidth != null) {
            style.setStrokeWidth(mapStyle.strokeWidth);
        }
        if (mapStyle.strokeLineJoin != null) {
            stroke.setStrokeJoin(Paint.Join.valueOf(mapStyle.strokeLineJoin.toUpperCase()));
        }
        if (mapStyle.strokeMiterLimit != null) {
            stroke.setStrokeMiter(mapStyle.strokeMiterLimit);
        }
        return style;
    }

    private static void styleIcons(MapDrawable drawable, String layerName, String fill) {
        MapLayer layer = drawable.getMapLayer(layerName);
        if (layer == null || fill == null) {
            return;
        }
        JIconStyle iconStyle = new JIconStyle();
        iconStyle.addStyle(layerName, new JStyle(parseColor(fill)));
        for (JIconDrawable icon : layer.getIconDrawables()) {
            icon.setIconStyle(iconStyle);
        }
    }

    /**
     * rgb, rrggbb or aarrggbb, with or without a leading '#'.
     */
    private static int parseColor(String value) {
        String hex = value.startsWith("#") ? value.substring(1) : value;
        if (hex.length() == 3) {
            hex = new String(new char[]{hex.charAt(0), hex.charAt(0), hex.charAt(1), hex.charAt(1),
                    hex.charAt(2), hex.charAt(2)});
        }
        if (hex.length() == 6) {
            hex = "ff" + hex;
        }
        return (int) Long.parseLong(hex, 16);
    }

    /**
     * Draws the Units layer again into the bitmap the map shows when zoomed out, once it has one,
     * so that style changes show there too.
     */
    private static void renderUnits(MapDrawable drawable) {
        MapLayer units = drawable.getMapLayer(MapLayer.Layer_Units);
        if (drawable.getUnitBitmap() == null || units == null) {
            return;
        }
        RectF bounds = new RectF();
        for (JShapeDrawable unit : units.getShapeDrawables()) {
            bounds.union(unit.getBounds());
        }
        synchronized (drawable) {
            drawable.renderUnitBitmap(bounds);
        }
    }

    /**
     * Lets taps reach the drawables of that layer on every map, also on maps drawn and layers
     * made later.
     */
    public void enableLayerInteractivity(String layerName) {
        interactiveLayers.add(layerName);
        for (MapDrawable drawable : mapDrawables.values()) {
            MapLayer layer = drawable.getMapLayer(layerName);
            if (layer != null) {
                layer.setInteractive(true);
            }
        }
    }

    /**
     * Adds the drawable to the map's Components layer, at the point.
     */
    public void addComponent(JDrawable drawable, Map map, PointF point) {
        addComponent(drawable, map, point, MapLayer.Layer_Components);
    }

    public void addComponent(JDrawable drawable, Map map, Waypoint waypoint, String layerName) {
        addComponent(drawable, map, new PointF(waypoint.getCoordinates()[0], waypoint.getCoordinates()[1]), layerName);
    }

    /**
     * Adds the drawable to the named layer of the map (made when missing), at the point.
     */
    public void addComponent(JDrawable drawable, Map map, PointF point, String layerName) {
        drawable.setX(point.x);
        drawable.setY(point.y);
        if (drawable instanceof JBitmapDrawable) {
            Bitmap bitmap = ((JBitmapDrawable) drawable).getBitmap();
            drawable.setBounds(new RectF(point.x - bitmap.getWidth() / 2f, point.y - bitmap.getHeight() / 2f,
                    point.x + bitmap.getWidth() / 2f, point.y + bitmap.getHeight() / 2f));
        }
        MapDrawable mapDrawable = getMapDrawable(map);
        synchronized (mapDrawable) {
            getOrCreateLayer(mapDrawable, layerName).addComponent(drawable);
        }
    }

    /**
     * Takes the drawable off every layer of the map.
     */
    public void removeComponent(JDrawable drawable, Map map) {
        MapDrawable mapDrawable = mapDrawables.get(map.getId());
        if (mapDrawable == null) {
            return;
        }
        synchronized (mapDrawable) {
            for (MapLayer layer : mapDrawable.getAllMapLayers()) {
                layer.removeComponent(drawable);
            }
        }
    }

    /**
     * Puts the moving object at the point of the map, on the named layer.
     */
    public void addMovingObject(MovingObject movingObject, Map map, PointF point, String layerName) {
        movingObject.moveTo(point);
        movingObject.setMapId(map.getId());
        movingObject.setLayerName(layerName);
        addComponent(movingObject, map, point, layerName);
    }

    /**
     * Takes the moving object off whichever map holds it. This happens on the main thread, after
     * the calls in progress there, because a moving object's callbacks run on the render thread
     * while it goes through the moving objects.
     */
    public void removeMovingObject(final MovingObject movingObject) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (MapDrawable drawable : mapDrawables.values()) {
                    synchronized (drawable) {
                        for (MapLayer layer : drawable.getAllMapLayers()) {
                            layer.removeComponent(movingObject);
                        }
                    }
                }
            }
        });
    }

    public void showAmenity(Amenity amenity) {
        setIconsVisible(MapLayer.Layer_Amenity_Icons, amenity.getId(), true);
    }

    public void hideAmenity(Amenity amenity) {
        setIconsVisible(MapLayer.Layer_Amenity_Icons, amenity.getId(), false);
    }

    public void showPathType(PathType pathType) {
        setIconsVisible(MapLayer.Layer_Path_Type_Icons, pathType.getId(), true);
    }

    public void hidePathType(PathType pathType) {
        setIconsVisible(MapLayer.Layer_Path_Type_Icons, pathType.getId(), false);
    }

    private void setIconsVisible(String layerName, int id, boolean visible) {
        iconsVisible.put(layerName + id, visible);
        for (MapDrawable drawable : mapDrawables.values()) {
            for (JIconDrawable icon : drawable.getMapLayer(layerName).getIconDrawables()) {
                if (icon.getId() == id) {
                    icon.setVisible(visible);
                }
            }
        }
    }

    /**
     * The Units shapes, on all maps drawn, that show the destination.
     */
    public JShapeDrawable[] getUnitsFromDestination(Destination destination) {
        String id = String.valueOf(destination.getId());
        List<JShapeDrawable> units = new ArrayList<>();
        for (MapDrawable drawable : mapDrawables.values()) {
            MapLayer layer = drawable.getMapLayer(MapLayer.Layer_Units);
            if (layer == null) {
                continue;
            }
            for (JShapeDrawable shape : layer.getShapeDrawables()) {
                Object[] ids = shape.getMetaData("data-unit");
                if (ids != null && Arrays.asList(ids).contains(id)) {
                    units.add(shape);
                }
            }
        }
        return units.toArray(new JShapeDrawable[0]);
    }

    /**
     * Gives the shapes the style; resetShapeStyles gives them back the one they had.
     */
    public void styleShapes(JShapeDrawable[] shapes, JStyle style) {
        for (JShapeDrawable shape : shapes) {
            if (!originalStyles.containsKey(shape)) {
                originalStyles.put(shape, shape.getStyle());
            }
            shape.setStyle(style);
        }
        for (MapDrawable drawable : mapDrawables.values()) {
            renderUnits(drawable);
        }
    }

    public void resetShapeStyles(JShapeDrawable[] shapes) {
        for (JShapeDrawable shape : shapes) {
            JStyle original = originalStyles.remove(shape);
            if (original != null) {
                shape.setStyle(original);
            }
        }
        for (MapDrawable drawable : mapDrawables.values()) {
            renderUnits(drawable);
        }
    }

    /**
     * Units have a single display mode here, in which styleShapes already shows them; there is
     * nothing more to apply.
     */
    public void applyDisplayModeToUnits(JShapeDrawable[] shapes) {
    }

    /**
     * The smallest rectangle holding the shapes, or null when there are none.
     */
    public RectF getBoundsFromShapes(JShapeDrawable[] shapes) {
        if (shapes == null || shapes.length == 0) {
            return null;
        }
        RectF bounds = new RectF(shapes[0].getBounds());
        for (JShapeDrawable shape : shapes) {
            bounds.union(shape.getBounds());
        }
        return bounds;
    }

    public void fitBoundsInView(RectF bounds, int animationDuration, MapView.OnAnimationCallback callback) {
        getMapView().fitBoundsInView(bounds, animationDuration, callback);
    }

    /**
     * Animates the map to the transform; a transform without a scale keeps the current scale.
     */
    public void setMapTransform(Transform transform, int animationDuration, MapView.OnAnimationCallback callback) {
        if (transform.getScale() == 0) {
            transform.setScale(getMapView().getCurrentScale());
        }
        getMapView().setMapTransform(transform, animationDuration, callback);
    }

    public void setOnRotateListener(MapView.OnRotateListener listener) {
        getMapView().setOnRotateListener(listener);
    }

    /**
     * The shapes of that layer of the map; none when it has no such layer.
     */
    public JShapeDrawable[] getShapesInLayer(String layerName, Map map) {
        MapLayer layer = getMapDrawable(map).getMapLayer(layerName);
        return layer != null ? layer.getShapeDrawables() : new JShapeDrawable[0];
    }

    /**
     * The route from one waypoint to another, one part per map in travel order, using only path
     * types whose accessibility is at most the one given (100 walking, 0 wheelchair); an empty
     * array when there is none.
     */
    public PathPerFloor[] wayfindBetweenWaypoints(Waypoint from, Waypoint to, int accessibility) {
        return aStar.findPath(from, new Waypoint[]{to}, accessibility, null);
    }

    /**
     * The route to whichever of the waypoints is nearest along the corridors, as
     * wayfindBetweenWaypoints gives it.
     *
     * @param avoid path types the route must not use, or null
     */
    public PathPerFloor[] wayfindToClosestWaypoint(Waypoint from, Waypoint[] to, int accessibility, PathType[] avoid) {
        return aStar.findPath(from, to, accessibility, avoid);
    }

    /**
     * Draws each part of the route on its map's Wayfind-Layer, with the style given or else the
     * loaded path style.
     */
    public void drawWayfindingPath(PathPerFloor[] paths, JStyle style) {
        if (paths == null) {
            return;
        }
        for (PathPerFloor path : paths) {
            Map map = venue.getMaps().getById(path.mapId);
            if (map == null) {
                continue;
            }
            MapDrawable drawable = getMapDrawable(map);
            synchronized (drawable) {
                getOrCreateLayer(drawable, MapLayer.Layer_Wayfind)
                        .addComponent(new JWayfindDrawable(path.points, style != null ? style : pathStyle));
            }
        }
    }

    /**
     * Empties the Wayfind-Layer of every map.
     */
    public void clearWayfindingPath() {
        for (MapDrawable drawable : mapDrawables.values()) {
            synchronized (drawable) {
                MapLayer layer = drawable.getMapLayer(MapLayer.Layer_Wayfind);
                if (layer != null) {
                    layer.clearAll();
                }
            }
        }
    }

    /**
     * At most max of the models whose name holds the lower-case term, leaving out the excluded
     * ones.
     */
    public static Object[] getObjectsInArrayByString(BaseModel[] models, String lowerCaseTerm,
                                                     BaseModel[] excluded, int max) {
        List<Object> found = new ArrayList<>();
        List<BaseModel> left = excluded != null ? Arrays.asList(excluded) : new ArrayList<BaseModel>();
        for (BaseModel model : models) {
            String name = model instanceof Destination ? ((Destination) model).getName()
                    : model instanceof Amenity ? ((Amenity) model).getName()
                    : model instanceof PathType ? ((PathType) model).getName() : null;
            if (found.size() < max && name != null && name.toLowerCase().contains(lowerCaseTerm)
                    && !left.contains(model)) {
                found.add(model);
            }
        }
        return found.toArray();
    }

    public interface OnMapShownCallback {
        void onBeforeMapShown(MapDrawable mapDrawable);

        void onMapShown();

        void onError(String message);
    }
}
