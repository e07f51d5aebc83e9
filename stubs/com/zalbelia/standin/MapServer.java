/*
 * Stand-in indoor-map server (see StandInServer): the JACS paths the map SDK reads (JacsApi).
 * POST /JACS/api/auth/token gives a bearer token for the configured client; with it,
 * GET /JACS/api/customer/{cid}/full lists the venues, .../venue/{vid}/full gives a venue and
 * .../venue/{vid}/building/{bid}/full its building with two floors (L1, L2). Every answer carries
 * generatedAt; a request whose numeric If-Modified-Since is not older gets 304. The documents are
 * generated from stubs/map-data.json: one floor plan (shapes, units, waypoints, corridors) used
 * for every floor, each map drawn as SVG (one <g id="Layer"> per map layer, <rect> elements with
 * class, data-unit = destination id, data-waypoint = waypoint id), waypoint ids mapId * 100 +
 * node index + 1, and the corridor graph as the venue's "paths" (edges between two waypoint ids,
 * typed by path type; the connectors join the same node on the two floors).
 */
package com.zalbelia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MapServer {
    private static final Pattern DATA_PATH = Pattern.compile(
            "/JACS/api/customer/(\\d+)(?:/venue/(\\d+)(?:/building/(\\d+))?)?/full");

    private MapServer() {
    }

    static void register(HttpServer server) {
        JsonObject data;
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/map-data.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/JACS/api/", exchange -> {
            try {
                handle(data, exchange);
            } finally {
                exchange.close();
            }
        });
    }

    private static void handle(JsonObject data, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/JACS/api/auth/token")) {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            boolean ok = "POST".equals(exchange.getRequestMethod())
                    && "client_credentials".equals(form.get("grant_type"))
                    && data.get("clientId").getAsString().equals(form.get("client_id"))
                    && data.get("clientSecret").getAsString().equals(form.get("client_secret"));
            JsonObject answer = stamped(data);
            if (ok) {
                answer.addProperty("access_token", data.get("token").getAsString());
                answer.addProperty("token_type", "Bearer");
                answer.add("expires_in", data.get("expiresIn"));
            } else {
                answer.addProperty("error", "invalid_client");
            }
            send(exchange, ok ? 200 : 401, answer);
            return;
        }
        if (!("Bearer " + data.get("token").getAsString()).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            JsonObject answer = stamped(data);
            answer.addProperty("error", "invalid_token");
            send(exchange, 401, answer);
            return;
        }
        Matcher m = DATA_PATH.matcher(path);
        JsonObject answer = null;
        if (m.matches() && Integer.parseInt(m.group(1)) == data.get("customerId").getAsInt()) {
            JsonObject venue = m.group(2) != null ? venue(data, m.group(2)) : null;
            if (m.group(2) == null) {
                answer = venues(data);
            } else if (venue != null && m.group(3) == null) {
                answer = venueDocument(data, venue);
            } else if (venue != null && m.group(3).equals(venue.get("buildingId").getAsString())) {
                answer = buildingDocument(data, venue);
            }
        }
        if (answer == null) {
            JsonObject error = stamped(data);
            error.addProperty("error", "not_found");
            send(exchange, 404, error);
            return;
        }
        String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
        if (since != null && since.matches("\\d+") && Long.parseLong(since) >= data.get("generatedAt").getAsLong()) {
            exchange.sendResponseHeaders(304, -1);
            return;
        }
        send(exchange, 200, answer);
    }

    /** The venue with that id, or null. */
    private static JsonObject venue(JsonObject data, String id) {
        for (JsonElement venue : data.getAsJsonArray("venues")) {
            if (venue.getAsJsonObject().get("id").getAsString().equals(id)) {
                return venue.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject venues(JsonObject data) {
        JsonArray list = new JsonArray();
        for (JsonElement venue : data.getAsJsonArray("venues")) {
            list.add(object("id", venue.getAsJsonObject().get("id"), "name", venue.getAsJsonObject().get("name")));
        }
        JsonObject answer = stamped(data);
        answer.add("venues", list);
        return answer;
    }

    private static JsonObject venueDocument(JsonObject data, JsonObject venue) {
        JsonObject plan = data.getAsJsonObject("floorPlan");
        JsonArray maps = venue.getAsJsonArray("maps");
        JsonArray units = plan.getAsJsonArray("units");
        JsonObject answer = stamped(data);
        answer.add("id", venue.get("id"));
        answer.add("name", venue.get("name"));
        JsonObject building = object("id", venue.get("buildingId"), "name", venue.get("name"));
        building.addProperty("isDefault", true);
        answer.add("buildings", array(building));

        JsonArray destinations = new JsonArray();
        for (JsonElement element : venue.getAsJsonArray("destinations")) {
            JsonArray d = element.getAsJsonArray();
            JsonObject destination = object("id", d.get(0), "name", d.get(1));
            destination.add("externalId", d.get(2));
            destination.add("locations", array(location(maps.get(d.get(3).getAsInt()).getAsInt(),
                    units.get(d.get(4).getAsInt()).getAsJsonArray().get(4).getAsInt())));
            destinations.add(destination);
        }
        answer.add("destinations", destinations);

        JsonArray amenities = new JsonArray();
        for (JsonElement element : venue.getAsJsonArray("amenities")) {
            JsonArray a = element.getAsJsonArray();
            JsonArray locations = new JsonArray();
            for (int i = 2; i < a.size(); i++) {
                JsonArray place = a.get(i).getAsJsonArray();
                locations.add(location(maps.get(place.get(0).getAsInt()).getAsInt(),
                        units.get(place.get(1).getAsInt()).getAsJsonArray().get(4).getAsInt()));
            }
            JsonObject amenity = object("id", a.get(0), "name", a.get(1));
            amenity.add("locations", locations);
            amenities.add(amenity);
        }
        answer.add("amenities", amenities);

        JsonArray pathTypes = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("pathTypes")) {
            JsonObject pathType = element.getAsJsonObject().deepCopy();
            JsonArray locations = new JsonArray();
            for (JsonElement connector : plan.getAsJsonArray("connectors")) {
                if (connector.getAsJsonArray().get(1).getAsInt() == pathType.get("id").getAsInt()) {
                    for (JsonElement map : maps) {
                        locations.add(location(map.getAsInt(), connector.getAsJsonArray().get(0).getAsInt()));
                    }
                }
            }
            pathType.add("locations", locations);
            pathTypes.add(pathType);
        }
        answer.add("pathTypes", pathTypes);

        JsonArray paths = new JsonArray();
        for (JsonElement map : maps) {
            for (JsonElement corridor : plan.getAsJsonArray("corridors")) {
                JsonArray ends = corridor.getAsJsonArray();
                paths.add(path(paths.size() + 1, 1, waypointId(map.getAsInt(), ends.get(0).getAsInt()),
                        waypointId(map.getAsInt(), ends.get(1).getAsInt())));
            }
        }
        for (int i = 0; i + 1 < maps.size(); i++) {
            for (JsonElement connector : plan.getAsJsonArray("connectors")) {
                int node = connector.getAsJsonArray().get(0).getAsInt();
                paths.add(path(paths.size() + 1, connector.getAsJsonArray().get(1).getAsInt(),
                        waypointId(maps.get(i).getAsInt(), node), waypointId(maps.get(i + 1).getAsInt(), node)));
            }
        }
        answer.add("paths", paths);
        return answer;
    }

    private static JsonObject buildingDocument(JsonObject data, JsonObject venue) {
        JsonObject plan = data.getAsJsonObject("floorPlan");
        JsonArray maps = venue.getAsJsonArray("maps");
        JsonArray nodes = plan.getAsJsonArray("nodes");
        JsonArray crosswalk = plan.getAsJsonArray("crosswalk");
        JsonArray floors = new JsonArray();
        for (int level = 0; level < maps.size(); level++) {
            int mapId = maps.get(level).getAsInt();
            JsonArray waypoints = new JsonArray();
            for (int n = 0; n < nodes.size(); n++) {
                JsonObject waypoint = new JsonObject();
                waypoint.addProperty("id", waypointId(mapId, n));
                waypoint.addProperty("mapId", mapId);
                waypoint.add("coordinates", nodes.get(n));
                if (crosswalk.get(0).getAsInt() == level && crosswalk.get(1).getAsInt() == n) {
                    waypoint.addProperty("externalId", "crosswalk");
                }
                waypoints.add(waypoint);
            }
            JsonObject map = new JsonObject();
            map.addProperty("id", mapId);
            map.addProperty("name", "L" + (level + 1));
            map.add("width", plan.get("size"));
            map.add("height", plan.get("size"));
            map.add("mmPerPixel", plan.get("mmPerPixel"));
            map.addProperty("svgText", svg(plan, venue, level));
            map.add("waypoints", waypoints);

            JsonObject floor = new JsonObject();
            floor.addProperty("id", 100 + mapId);
            floor.addProperty("name", "Level " + (level + 1));
            floor.addProperty("shortName", "L" + (level + 1));
            floor.addProperty("level", level);
            floor.addProperty("isDefault", level == 0);
            floor.add("map", map);
            floors.add(floor);
        }
        JsonObject answer = stamped(data);
        answer.add("id", venue.get("buildingId"));
        answer.add("name", venue.get("name"));
        answer.add("floors", floors);
        return answer;
    }

    private static String svg(JsonObject plan, JsonObject venue, int level) {
        int mapId = venue.getAsJsonArray("maps").get(level).getAsInt();
        String size = plan.get("size").getAsString();
        StringBuilder svg = new StringBuilder("<svg xmlns='http://www.w3.org/2000/svg' width='" + size
                + "' height='" + size + "' viewBox='0 0 " + size + " " + size + "'>");
        StringBuilder units = new StringBuilder("<g id='Units'>");
        StringBuilder labels = new StringBuilder("<g id='LBox'>");
        JsonArray unitRects = plan.getAsJsonArray("units");
        for (int slot = 0; slot < unitRects.size(); slot++) {
            JsonArray unit = unitRects.get(slot).getAsJsonArray();
            String destination = null;
            for (JsonElement element : venue.getAsJsonArray("destinations")) {
                JsonArray d = element.getAsJsonArray();
                if (d.get(3).getAsInt() == level && d.get(4).getAsInt() == slot) {
                    destination = d.get(0).getAsString();
                }
            }
            String unitData = (destination != null ? " data-unit='" + destination + "'" : "")
                    + " data-waypoint='" + waypointId(mapId, unit.get(4).getAsInt()) + "'";
            units.append(rect("Units", unitData, unit.get(0).getAsInt(), unit.get(1).getAsInt(),
                    unit.get(2).getAsInt(), unit.get(3).getAsInt()));
            if (destination != null) {
                labels.append(rect("LBox", " data-unit='" + destination + "'", unit.get(0).getAsInt() + 10,
                        unit.get(1).getAsInt() + unit.get(3).getAsInt() / 2 - 15, unit.get(2).getAsInt() - 20, 30));
            }
        }
        for (JsonElement element : plan.getAsJsonArray("shapes")) {
            JsonArray shape = element.getAsJsonArray();
            String layer = shape.get(0).getAsString();
            svg.append("<g id='").append(layer).append("'>").append(rect(layer,
                    shape.size() > 5 ? " data-waypoint='" + waypointId(mapId, shape.get(5).getAsInt()) + "'" : "",
                    shape.get(1).getAsInt(), shape.get(2).getAsInt(), shape.get(3).getAsInt(), shape.get(4).getAsInt()))
                    .append("</g>");
        }
        return svg.append(units).append("</g>").append(labels).append("</g></svg>").toString();
    }

    private static String rect(String layer, String data, int x, int y, int width, int height) {
        return "<rect class='" + layer + "'" + data + " x='" + x + "' y='" + y + "' width='" + width
                + "' height='" + height + "'/>";
    }

    private static int waypointId(int mapId, int node) {
        return mapId * 100 + node + 1;
    }

    private static JsonObject location(int mapId, int node) {
        JsonObject location = new JsonObject();
        location.addProperty("mapId", mapId);
        location.add("waypointIds", array(new JsonPrimitive(waypointId(mapId, node))));
        return location;
    }

    private static JsonObject path(int id, int type, int from, int to) {
        JsonObject path = new JsonObject();
        path.addProperty("id", id);
        path.addProperty("type", type);
        JsonArray ends = new JsonArray();
        ends.add(from);
        ends.add(to);
        path.add("waypoints", ends);
        return path;
    }

    private static JsonObject object(String key1, JsonElement value1, String key2, JsonElement value2) {
        JsonObject object = new JsonObject();
        object.add(key1, value1);
        object.add(key2, value2);
        return object;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject stamped(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.add("generatedAt", data.get("generatedAt"));
        return answer;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
