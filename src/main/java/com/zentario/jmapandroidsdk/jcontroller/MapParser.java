/*
 * Reads the SVG in one pass of an XmlPullParser and builds the map's layers as it goes, keeping a
 * stack of the open groups so each shape lands in the innermost named group around it. While
 * reading, it sets aside the shapes of the LBox and Units layers. Once the document ends, a second
 * step walks the units and adds one label per destination they show, in a labels layer placed
 * above all others. The helpers below turn a rect or polygon element into its points and then into
 * a closed shape.
 */
package com.zentario.jmapandroidsdk.jcontroller;

import android.graphics.Path;
import android.graphics.PointF;
import android.util.Xml;

import com.zentario.jmapandroidsdk.collections.DestinationCollection;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Turns a map's SVG text into a MapDrawable: each {@code <g id="Name">} becomes the map layer Name
 * (in document order, bottom first) and each {@code <rect>} or {@code <polygon>} in it a shape of
 * that layer. A shape's class names it (the layer name when absent), data-unit holds the ids of the
 * destinations it shows and data-waypoint the ids of its waypoints. Every destination shown by a
 * unit gets its name as a label in Text-Unit-Labels, laid in its LBox shape when the map has one,
 * else in the unit itself.
 */
class MapParser {

    private MapParser() {
    }

    /**
     * Throws the pull parser's exceptions for malformed SVG; an id in data-unit or data-waypoint
     * that isn't an integer throws NumberFormatException.
     */
    static MapDrawable parse(Map map, int level, DestinationCollection destinations)
            throws XmlPullParserException, IOException {
        MapDrawable drawable = new MapDrawable(map.getWidth(), map.getHeight(), true);
        drawable.setId(map.getId());
        drawable.setLevel(level);

        // LBox shapes keyed by their trimmed data-unit text, so a unit finds its box only when
        // both carry the same text: "12, 14" matches "12, 14" but not "12,14".
        HashMap<String, JShapeDrawable> labelBoxes = new HashMap<>();
        // Unit shapes with their data-unit text; the linked map keeps document order, which is the
        // order the labels are added in.
        LinkedHashMap<JShapeDrawable, String> units = new LinkedHashMap<>();
        // The open groups, innermost on top; a null entry stands for a group outside any named
        // layer.
        Deque<MapLayer> groups = new LinkedList<>();

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(map.getSvgText()));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Closing tags are checked before the start-tag filter below, so every </g> pops the
            // entry its <g> pushed.
            if (event == XmlPullParser.END_TAG && parser.getName().equals("g")) {
                groups.pop();
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            MapLayer layer = groups.peek();
            if (parser.getName().equals("g")) {
                String id = parser.getAttributeValue(null, "id");
                if (id != null) {
                    layer = new MapLayer(id);
                    // Layers are numbered 0, 1, 2 … in the order their groups open, so later
                    // groups draw above earlier ones.
                    layer.setzIndex(drawable.getAllMapLayers().size());
                    drawable.addMapLayer(layer);
                }
                // A group without an id pushes the layer around it again, so its shapes join that
                // layer and the pop at its end stays balanced.
                groups.push(layer);
                continue;
            }
            ArrayList<PointF> points = shapePoints(parser);
            // Elements other than rect and polygon, and shapes outside any named group, are
            // skipped.
            if (points == null || layer == null) {
                continue;
            }
            JShapeDrawable shape = newShape(points);
            String className = parser.getAttributeValue(null, "class");
            shape.setClassName(className != null ? className : layer.getLayerName());
            String unitIds = parser.getAttributeValue(null, "data-unit");
            if (unitIds != null) {
                unitIds = unitIds.trim();
                // Ids may be split by commas, spaces or both: " 12, 14 " gives {"12", "14"}.
                shape.setMetaData("data-unit", unitIds.split("[\\s,]+"));
            }
            String waypointIds = parser.getAttributeValue(null, "data-waypoint");
            if (waypointIds != null) {
                String[] ids = waypointIds.trim().split("[\\s,]+");
                Object[] values = new Object[ids.length];
                for (int i = 0; i < ids.length; i++) {
                    // Waypoint ids are stored as Integers under waypoint-unit, while the unit ids
                    // stay strings.
                    values[i] = Integer.valueOf(ids[i]);
                }
                shape.setMetaData("waypoint-unit", values);
            }
            layer.addComponent(shape);
            // Layer names are compared ignoring case; a shape without data-unit is drawn but is
            // neither labelled nor used as a box.
            if (unitIds != null && layer.getLayerName().equalsIgnoreCase(MapLayer.Layer_LBox)) {
                labelBoxes.put(unitIds, shape);
            } else if (unitIds != null && layer.getLayerName().equalsIgnoreCase(MapLayer.Layer_Units)) {
                units.put(shape, unitIds);
            }
        }

        // Added after the loop, so its z-index, the count of layers before it, puts the labels
        // above every SVG layer.
        MapLayer labels = new MapLayer(MapLayer.Layer_Text_Unit_Labels);
        labels.setzIndex(drawable.getAllMapLayers().size());
        drawable.addMapLayer(labels);
        for (java.util.Map.Entry<JShapeDrawable, String> unit : units.entrySet()) {
            // A unit showing two destinations gives two labels, both laid in the same box.
            for (Object unitId : unit.getKey().getMetaData("data-unit")) {
                Destination destination = destinations.getById(
                        Integer.parseInt(String.valueOf(unitId)));
                // An id with no destination, or with a destination that has no name, gets no
                // label.
                if (destination == null || destination.getName() == null) {
                    continue;
                }
                // Falls back to the unit shape itself when no LBox has the same data-unit text.
                JShapeDrawable box = labelBoxes.containsKey(unit.getValue())
                        ? labelBoxes.get(unit.getValue()) : unit.getKey();
                JTextDrawable label = new JTextDrawable(destination.getName());
                label.setMetaData("lbox-shape", new Object[]{box});
                labels.addComponent(label);
            }
        }
        return drawable;
    }

    /**
     * The corners of a rect or the points of a polygon; null for any other element.
     */
    private static ArrayList<PointF> shapePoints(XmlPullParser parser) {
        ArrayList<PointF> points = new ArrayList<>();
        if (parser.getName().equals("rect")) {
            // A missing x, y, width or height counts as 0; x=10 y=20 width=30 height=40 gives the
            // corners (10,20), (40,20), (40,60), (10,60).
            float x = number(parser, "x");
            float y = number(parser, "y");
            float right = x + number(parser, "width");
            float bottom = y + number(parser, "height");
            points.add(new PointF(x, y));
            points.add(new PointF(right, y));
            points.add(new PointF(right, bottom));
            points.add(new PointF(x, bottom));
        } else if (parser.getName().equals("polygon")) {
            String[] values = parser.getAttributeValue(null, "points").trim().split("[\\s,]+");
            // Values are read in x, y pairs and an odd last value is dropped, so "0,0 10,0 10"
            // gives two points.
            for (int i = 0; i + 1 < values.length; i += 2) {
                points.add(new PointF(Float.parseFloat(values[i]), Float.parseFloat(values[i + 1])));
            }
        } else {
            return null;
        }
        return points;
    }

    private static float number(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value != null ? Float.parseFloat(value) : 0;
    }

    /**
     * A closed shape through the points, with its position and size set from its bounds.
     */
    private static JShapeDrawable newShape(ArrayList<PointF> points) {
        Path path = new Path();
        // The first point starts the path, and close() joins the last point back to it.
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        path.close();
        JShapeDrawable shape = new JShapeDrawable(path, points);
        shape.setClosePath(true);
        shape.setX(shape.getBounds().left);
        shape.setY(shape.getBounds().top);
        shape.setWidth(shape.getBounds().width());
        shape.setHeight(shape.getBounds().height());
        return shape;
    }
}
