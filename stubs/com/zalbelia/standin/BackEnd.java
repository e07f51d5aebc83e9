/*
 * Stand-in back end (see StandInServer) for the services the app's ApiManager calls, which can't
 * be had here, with its data in stubs/backend-data.json:
 * - /cms: a Strapi-style CMS. POST auth/local gives a token for the configured identifier and
 *   password; GET <collection> (and mobilecontent, which bundles several) needs that token,
 *   honours _limit and fills in related records one level deep. The dates of yearly records (the
 *   data's "yearly": collection to fields, the last one the end) are served at their next
 *   occurrence: moved on by whole years until the end is not past.
 * - /user: the user API. Users live in memory, each given a cobaltoID and a locationAPIKey when
 *   created; id, access and refresh tokens expire (tokenSeconds in the data file, or the system
 *   property zalbelia.standin.tokenSeconds when set at sign-in).
 * - /oauth2: the hosted sign-in. authorize redirects to the app's redirect URI with a code, token
 *   exchanges a code it issued for tokens.
 * - /adeptmind/autocomplete: product search suggestions from the data's stores, restaurants,
 *   services and products.
 * - /movies/pdc, /movies/pla: each mall's showtimes for today and tomorrow, in JSON:API form.
 * - /mail/<address>: the e-mails the user API has sent (password reset codes), newest last.
 */
package com.zalbelia.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Serves each route from the JSON data file and from in-memory state. register reads the file once
 * and gives every context to serve. serve merges a form-encoded body into the query, runs the
 * route while holding this object's lock, and writes the Answer either as JSON or as a redirect
 * with no body. Users, sessions, sign-in codes, CMS tokens and mail are kept only in maps and
 * sets, so a restart forgets every account and every token.
 */
final class BackEnd {
    private static final String DATA_FILE = "stubs/backend-data.json";
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    /** This server's address, for the absolute poster URLs of the movie feeds. */
    private String host;
    private final JsonObject collections;
    private final Set<String> cmsTokens = new LinkedHashSet<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, JsonArray> mail = new HashMap<>();

    private static final class User {
        String password;
        String resetCode;
        final JsonObject attributes = new JsonObject();
    }

    private static final class Session {
        final String email;
        final String kind;
        final long expires;

        Session(String email, String kind, long expires) {
            this.email = email;
            this.kind = kind;
            this.expires = expires;
        }
    }

    /** What one call answers: a status and a JSON body, or a redirect. */
    private static final class Answer {
        final int status;
        final JsonElement body;
        final String location;

        Answer(int status, JsonElement body, String location) {
            this.status = status;
            this.body = body;
            this.location = location;
        }
    }

    private interface Route {
        Answer handle(String method, String path, Map<String, String> query, String body, String authorization);
    }

    private BackEnd(JsonObject data) {
        this.data = data;
        this.collections = data.getAsJsonObject("collections");
    }

    static void register(HttpServer server) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        BackEnd backEnd = new BackEnd(JsonParser.parseString(text).getAsJsonObject());
        backEnd.host = StandInServer.hostOf(server);
        server.createContext("/cms/", exchange -> backEnd.serve(exchange, backEnd::cms));
        server.createContext("/user/", exchange -> backEnd.serve(exchange, backEnd::user));
        server.createContext("/oauth2/", exchange -> backEnd.serve(exchange, backEnd::signIn));
        server.createContext("/adeptmind/autocomplete", exchange -> backEnd.serve(exchange, backEnd::autocomplete));
        server.createContext("/movies/", exchange -> backEnd.serve(exchange, backEnd::movies));
        server.createContext("/mail/", exchange -> backEnd.serve(exchange, backEnd::mail));
        server.createContext("/uploads/", BackEnd::upload);
    }

    /** The CMS's uploaded pictures: a solid placeholder per file name, in a colour of its own. */
    private static void upload(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = exchange.getRequestURI().getPath().hashCode() | 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private void serve(HttpExchange exchange, Route route) throws IOException {
        Answer answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                query = query == null ? body : query + "&" + body;
            }
            synchronized (this) {
                answer = route.handle(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), form(query), body,
                        exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            answer = new Answer(400, obj("message", "Bad request: " + e.getMessage()), null);
        }
        if (answer.location != null) {
            exchange.getResponseHeaders().set("Location", answer.location);
            exchange.sendResponseHeaders(answer.status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- CMS ----

    private Answer cms(String method, String path, Map<String, String> query, String body, String authorization) {
        String name = path.substring("/cms/".length());
        if (name.equals("auth/local") && method.equals("POST")) {
            JsonObject request = json(body);
            JsonObject account = data.getAsJsonObject("cms");
            if (!account.get("identifier").equals(request.get("identifier")) || !account.get("password").equals(request.get("password"))) {
                return answer(400, obj("statusCode", 400, "error", "Bad Request", "message", "Identifier or password invalid."));
            }
            // Unlike Strapi, whose auth/local answers with a signed JSON Web Token that expires,
            // this jwt is an opaque random string. It is kept in cmsTokens and nothing ever
            // removes it, so it is accepted until the server stops.
            String jwt = token();
            cmsTokens.add(jwt);
            return answer(200, obj("jwt", jwt, "user", obj("id", 1, "username", account.get("identifier").getAsString())));
        }
        if (authorization == null || !cmsTokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            return answer(401, obj("statusCode", 401, "error", "Unauthorized", "message", "Invalid token."));
        }
        int limit = query.containsKey("_limit") ? Integer.parseInt(query.get("_limit")) : 100;
        if (name.equals("mobilecontent")) {
            JsonObject bundle = new JsonObject();
            for (Map.Entry<String, JsonElement> part : data.getAsJsonObject("mobilecontent").entrySet()) {
                bundle.add(part.getKey(), collection(part.getValue().getAsString(), limit));
            }
            return answer(200, bundle);
        }
        if (!collections.has(name)) {
            return answer(404, obj("statusCode", 404, "error", "Not Found", "message", "Not Found"));
        }
        return answer(200, collection(name, limit));
    }

    /** The collection's records (at most limit, all for a negative one), relations filled in. */
    private JsonArray collection(String name, int limit) {
        JsonObject relations = data.getAsJsonObject("relations").getAsJsonObject(name);
        JsonArray list = new JsonArray();
        for (JsonElement element : collections.getAsJsonArray(name)) {
            if (limit >= 0 && list.size() >= limit) {
                break;
            }
            JsonObject record = record(name, element);
            if (relations != null) {
                for (Map.Entry<String, JsonElement> relation : relations.entrySet()) {
                    JsonElement ids = record.get(relation.getKey());
                    String target = relation.getValue().getAsString();
                    if (ids != null && ids.isJsonArray()) {
                        JsonArray related = new JsonArray();
                        for (JsonElement id : ids.getAsJsonArray()) {
                            related.add(find(target, id));
                        }
                        record.add(relation.getKey(), related);
                    } else if (ids != null) {
                        record.add(relation.getKey(), find(target, ids));
                    }
                }
            }
            list.add(record);
        }
        return list;
    }

    private JsonElement find(String collection, JsonElement id) {
        for (JsonElement record : collections.getAsJsonArray(collection)) {
            if (record.getAsJsonObject().get("id").equals(id)) {
                return record(collection, record);
            }
        }
        return JsonNull.INSTANCE;
    }

    /**
     * A copy of the record, its yearly dates ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") at their next occurrence
     * and the uploads the data names under "absoluteUrls" (collection to fields) with this server's
     * address before their url, as an upload provider serves them.
     */
    private JsonObject record(String collection, JsonElement element) {
        JsonObject record = element.getAsJsonObject().deepCopy();
        JsonArray absolute = data.getAsJsonObject("absoluteUrls").getAsJsonArray(collection);
        if (absolute != null) {
            for (JsonElement field : absolute) {
                JsonElement upload = record.get(field.getAsString());
                if (upload != null && upload.isJsonObject()) {
                    upload.getAsJsonObject().addProperty("url", host + "/" + upload.getAsJsonObject().get("url").getAsString());
                }
            }
        }
        JsonArray fields = data.getAsJsonObject("yearly").getAsJsonArray(collection);
        if (fields != null) {
            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
            // Unlike Strapi, which serves stored dates unchanged, every yearly field moves by the
            // same whole number of years, so the span between dates is kept. For example, take an
            // end of 2021-03-10T00:00:00.000Z with now at 2024-06-15. The years 2021 through 2024
            // are each still before now, so the loop stops at years = 4. A start of 2021-03-01 is
            // then served as 2025-03-01.
            OffsetDateTime end = OffsetDateTime.parse(record.get(fields.get(fields.size() - 1).getAsString()).getAsString());
            int years = 0;
            while (end.plusYears(years).isBefore(now)) {
                years++;
            }
            for (JsonElement field : fields) {
                String name = field.getAsString();
                record.addProperty(name, OffsetDateTime.parse(record.get(name).getAsString()).plusYears(years).format(format));
            }
        }
        return record;
    }

    // ---- user API ----

    private Answer user(String method, String path, Map<String, String> query, String body, String authorization) {
        String action = path.substring("/user/".length());
        JsonObject request = json(body);
        String email = string(request, "email").toLowerCase(Locale.ROOT);
        User user = users.get(email);
        switch (action) {
            case "create":
                if (user != null) {
                    return message(400, "An account with the given email already exists.");
                }
                if (email.isEmpty() || string(request, "initial_password").isEmpty()) {
                    return message(400, "Email and password are required.");
                }
                user = newUser(email, string(request, "initial_password"));
                for (String name : new String[]{"mall", "birthdate"}) {
                    if (request.has(name)) {
                        user.attributes.add(name, request.get(name));
                    }
                }
                return answer(200, obj("responseMessage", "Success", "errorCode", 0,
                        "data", obj("NewUserID", user.attributes.get("cognito_id").getAsString())));
            case "authenticate":
                if (user == null) {
                    return message(400, "User does not exist.");
                }
                if (!user.password.equals(string(request, "password"))) {
                    return message(401, "Incorrect username or password.");
                }
                return answer(200, login(email, true));
            case "refreshToken":
                Session refresh = sessions.get(string(request, "refresh_token"));
                if (refresh == null || !refresh.kind.equals("refresh") || refresh.expires <= System.currentTimeMillis()
                        || !users.containsKey(refresh.email)) {
                    return message(401, "Invalid Refresh Token");
                }
                return answer(200, login(refresh.email, false));
            case "forgotPassword":
                if (user == null) {
                    return message(400, "User does not exist.");
                }
                user.resetCode = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
                mail.computeIfAbsent(email, key -> new JsonArray())
                        .add(obj("subject", "Your password reset code", "code", user.resetCode));
                return answer(200, obj("responseMessage", "Success", "errorCode", 0, "data", new JsonObject()));
            case "resetPassword":
                if (user == null) {
                    return message(400, "User does not exist.");
                }
                if (user.resetCode == null || !user.resetCode.equals(string(request, "code"))) {
                    return message(400, "Invalid verification code provided, please try again.");
                }
                user.password = string(request, "new_password");
                user.resetCode = null;
                return message(200, "Success");
            case "weather":
                JsonElement weather = data.getAsJsonObject("weather").get(string(request, "location"));
                return weather == null ? message(400, "Unknown location.")
                        : answer(200, obj("responseMessage", "Success", "data", weather));
            default:
                return signedIn(action, request, authorization);
        }
    }

    /** The calls that need a valid id token in Authorization. */
    private Answer signedIn(String action, JsonObject request, String authorization) {
        Session session = authorization == null ? null : sessions.get(authorization.replaceFirst("^Bearer ", ""));
        if (session == null || !session.kind.equals("id") || !users.containsKey(session.email)) {
            return answer(401, obj("message", "Unauthorized"));
        }
        if (session.expires <= System.currentTimeMillis()) {
            return answer(401, obj("message", "The incoming token has expired"));
        }
        User user = users.get(session.email);
        switch (action) {
            case "updateAttributes":
                for (JsonElement update : request.getAsJsonArray("attribute_updates")) {
                    JsonObject attribute = update.getAsJsonObject();
                    user.attributes.add(attribute.get("name").getAsString(), attribute.get("value"));
                }
                // falls through: the answer carries the user's attributes as they now stand
            case "getData":
                return answer(200, obj("responseMessage", "Success", "errorCode", 0, "data", obj("userData", user.attributes)));
            case "changePassword":
                Session access = sessions.get(string(request, "access_token"));
                if (access == null || !access.kind.equals("access") || !access.email.equals(session.email)) {
                    return message(401, "Invalid Access Token");
                }
                if (!user.password.equals(string(request, "previous_password"))) {
                    return message(401, "Incorrect username or password.");
                }
                user.password = string(request, "proposed_password");
                return message(200, "Success");
            case "deleteUser":
                users.remove(session.email);
                sessions.values().removeIf(other -> other.email.equals(session.email));
                return message(200, "Success");
            default:
                return answer(404, obj("message", "Not Found"));
        }
    }

    private User newUser(String email, String password) {
        User user = new User();
        String sub = UUID.randomUUID().toString();
        user.password = password;
        user.attributes.addProperty("email", email);
        user.attributes.addProperty("pk", "USER|" + sub);
        user.attributes.addProperty("cognito_id", sub);
        user.attributes.addProperty("cobaltoID", "CB" + String.format(Locale.ROOT, "%010d", RANDOM.nextInt(Integer.MAX_VALUE)));
        user.attributes.addProperty("locationAPIKey", token());
        for (String list : new String[]{"favorite_tenants", "favorite_events", "favorite_trends", "favorite_offers",
                "favorite_products", "readMessageIds", "uniqueOfferIDs"}) {
            user.attributes.add(list, new JsonArray());
        }
        users.put(email, user);
        return user;
    }

    /** A sign-in answer with fresh id and access tokens (and a refresh token when asked). */
    private JsonObject login(String email, boolean withRefreshToken) {
        JsonObject tokens = tokens(email);
        JsonObject result = obj("AccessToken", tokens.get("access_token"), "IdToken", tokens.get("id_token"),
                "ExpiresIn", tokens.get("expires_in"), "TokenType", "Bearer");
        if (withRefreshToken) {
            result.add("RefreshToken", tokens.get("refresh_token"));
        }
        User user = users.get(email);
        String sub = user.attributes.get("cognito_id").getAsString();
        JsonArray cognitoAttributes = new JsonArray();
        cognitoAttributes.add(obj("Name", "sub", "Value", sub));
        cognitoAttributes.add(obj("Name", "email", "Value", email));
        return obj("responseMessage", "Success", "data", obj(
                "auth", obj("ChallengeParameters", new JsonObject(), "AuthenticationResult", result),
                "user_data", user.attributes,
                "cognito_user_data", obj("Username", sub, "UserAttributes", cognitoAttributes)));
    }

    /** Issues id, access and refresh tokens; the first two live tokenSeconds. */
    private JsonObject tokens(String email) {
        long seconds = Long.getLong("zalbelia.standin.tokenSeconds", data.get("tokenSeconds").getAsLong());
        long now = System.currentTimeMillis();
        // The OpenID Connect standard makes an id_token a signed JWT. Here the id, access and
        // refresh tokens are all opaque random strings that only the sessions map can resolve, so
        // no claims can be read from them.
        String id = token();
        String access = token();
        String refresh = token();
        sessions.put(id, new Session(email, "id", now + seconds * 1000));
        sessions.put(access, new Session(email, "access", now + seconds * 1000));
        sessions.put(refresh, new Session(email, "refresh", now + data.get("refreshTokenDays").getAsLong() * 86_400_000L));
        return obj("id_token", id, "access_token", access, "refresh_token", refresh, "expires_in", seconds, "token_type", "Bearer");
    }

    private Answer mail(String method, String path, Map<String, String> query, String body, String authorization) {
        String address = URLDecoder.decode(path.substring("/mail/".length()), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
        return answer(200, mail.getOrDefault(address, new JsonArray()));
    }

    // ---- hosted sign-in ----

    private Answer signIn(String method, String path, Map<String, String> query, String body, String authorization) {
        if (path.equals("/oauth2/authorize")) {
            String redirect = query.get("redirect_uri");
            String provider = query.getOrDefault("identity_provider", "");
            if (!"code".equals(query.get("response_type")) || redirect == null || provider.isEmpty()) {
                return answer(400, obj("error", "invalid_request"));
            }
            // each identity provider signs in one user of its own
            String email = provider.toLowerCase(Locale.ROOT) + ".user@signin.example";
            // Unlike a hosted OAuth 2.0 sign-in, authorize shows no page and asks for no
            // credentials. It redirects at once with a code for the provider's one fixed user, and
            // creates that user with a random password the first time.
            if (!users.containsKey(email)) {
                newUser(email, token());
            }
            String code = token();
            codes.put(code, new String[]{email, redirect, query.get("client_id")});
            return new Answer(302, null, redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
        }
        if (path.equals("/oauth2/token") && method.equals("POST")) {
            if (!"authorization_code".equals(query.get("grant_type"))) {
                return answer(400, obj("error", "unsupported_grant_type"));
            }
            String[] issued = codes.remove(query.getOrDefault("code", ""));
            if (issued == null || !issued[1].equals(query.get("redirect_uri")) || !String.valueOf(issued[2]).equals(query.get("client_id"))) {
                return answer(400, obj("error", "invalid_grant"));
            }
            return answer(200, tokens(issued[0]));
        }
        return answer(404, obj("error", "not_found"));
    }

    // ---- product autocomplete ----

    private Answer autocomplete(String method, String path, Map<String, String> query, String body, String authorization) {
        String text = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        int mall = "pla".equals(query.get("shop")) ? 2 : 1;
        JsonArray stores = new JsonArray();
        JsonArray restaurants = new JsonArray();
        JsonArray services = new JsonArray();
        JsonArray products = new JsonArray();
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement element : collections.getAsJsonArray("tenants")) {
            JsonObject tenant = element.getAsJsonObject();
            if (tenant.get("malldetails").getAsInt() == mall && matches(text, tenant, "name", "Name_es", "keywords")) {
                JsonArray expressIds = new JsonArray();
                expressIds.add(obj("express_image_id", tenant.get("id").getAsString()));
                JsonObject suggestion = obj("id", "tenant-" + tenant.get("id").getAsString(), "name", tenant.get("name"), "stores", expressIds);
                ("Restaurant".equals(string(tenant, "type")) ? restaurants : stores).add(suggestion);
                names.add(tenant.get("name").getAsString());
            }
        }
        for (JsonElement element : data.getAsJsonArray("services")) {
            JsonObject service = element.getAsJsonObject();
            if (service.get("mall").getAsInt() == mall && matches(text, service, "name")) {
                services.add(obj("id", service.get("id"), "name", service.get("name"), "stores", new JsonArray()));
                names.add(service.get("name").getAsString());
            }
        }
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("tenant").getAsInt() / 100 == mall && matches(text, product, "name")) {
                products.add(product);
                names.add(product.get("name").getAsString());
            }
        }
        JsonArray querySuggestions = new JsonArray();
        for (String name : names) {
            querySuggestions.add(obj("id", "q" + querySuggestions.size(), "name", name));
        }
        return answer(200, obj("query", text, "num_stores", stores.size(), "num_restaurants", restaurants.size(),
                "num_query_suggestions", querySuggestions.size(), "suggestions", obj("store", stores, "restaurant", restaurants,
                        "service", services, "product", products, "query_suggestions", querySuggestions)));
    }

    private static boolean matches(String text, JsonObject record, String... fields) {
        for (String field : fields) {
            if (!text.isEmpty() && string(record, field).toLowerCase(Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }

    // ---- movie feeds ----

    private Answer movies(String method, String path, Map<String, String> query, String body, String authorization) {
        JsonElement movies = data.getAsJsonObject("movies").get(path.substring("/movies/".length()));
        if (movies == null) {
            return answer(404, obj("errors", new JsonArray()));
        }
        ZoneOffset offset = ZoneOffset.of(data.get("utcOffset").getAsString());
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        JsonArray sessions = new JsonArray();
        JsonArray versions = new JsonArray();
        LocalDate today = LocalDate.now(offset);
        for (JsonElement element : movies.getAsJsonArray()) {
            JsonObject movie = element.getAsJsonObject();
            String id = movie.get("id").getAsString();
            for (LocalDate day : new LocalDate[]{today, today.plusDays(1)}) {
                for (JsonElement time : movie.getAsJsonArray("times")) {
                    String startsAt = OffsetDateTime.of(day, LocalTime.parse(time.getAsString()), offset).format(format);
                    sessions.add(obj("id", id + "-" + startsAt, "type", "sessions", "attributes", obj("startsAt", startsAt),
                            "relationships", obj("version", obj("data", obj("type", "versions", "id", id)))));
                }
            }
            JsonObject attributes = movie.deepCopy();
            attributes.remove("id");
            attributes.remove("times");
            attributes.addProperty("poster", host + "/" + movie.get("poster").getAsString());
            versions.add(obj("id", id, "type", "versions", "attributes", attributes));
        }
        return answer(200, obj("data", sessions, "included", versions));
    }

    // ---- helpers ----

    private static Answer answer(int status, JsonElement body) {
        return new Answer(status, body, null);
    }

    /** The user API's answer: responseMessage, and errorCode on a failure. */
    private static Answer message(int status, String text) {
        return answer(status, obj("responseMessage", text, "errorCode", status == 200 ? 0 : status));
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    private static JsonObject json(String body) {
        JsonElement parsed = body.trim().startsWith("{") ? JsonParser.parseString(body) : null;
        return parsed != null ? parsed.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                values.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(RANDOM.nextLong());
    }
}
