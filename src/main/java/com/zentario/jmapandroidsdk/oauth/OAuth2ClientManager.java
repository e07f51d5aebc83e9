/*
 * Every request shares one instance. init stores the client credentials and token URL, and
 * getAccessToken returns the cached token or posts the credentials to the token URL for a new one.
 * Both methods are synchronized, so while one thread fetches a token the others wait and then
 * reuse it.
 */
package com.zentario.jmapandroidsdk.oauth;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zentario.jmapandroidsdk.http.HttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Gets the access token for the data requests with the client credentials grant, and keeps it
 * until it expires. Called on HttpClient's request threads; a failure is reported to the
 * request's callback and gives null.
 */
public class OAuth2ClientManager {
    private static final OAuth2ClientManager INSTANCE = new OAuth2ClientManager();

    private String clientId;
    private String clientSecret;
    private String tokenUrl;
    private Token token;

    public static OAuth2ClientManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String clientId, String clientSecret, String tokenUrl) {
        // Changing any of the three values drops the cached token; calling init again with the
        // same ones keeps it.
        if (!tokenUrl.equals(this.tokenUrl) || !clientId.equals(this.clientId)
                || !clientSecret.equals(this.clientSecret)) {
            token = null;
        }
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.tokenUrl = tokenUrl;
    }

    public Token getAccessToken(HttpClient.DownloadCallbacks cb) {
        return getAccessToken(cb, false);
    }

    public synchronized Token getAccessToken(HttpClient.DownloadCallbacks cb, boolean forceRefresh) {
        // A token is reused until it expires, unless the caller forces a refresh.
        if (token != null && !forceRefresh && !token.isExpired()) {
            return token;
        }
        // Cleared first, so a failed fetch leaves no token cached and the next call tries again.
        token = null;
        if (tokenUrl == null) {
            cb.onError("No token URL. Please initialise the map before loading data.");
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(tokenUrl).openConnection();
            // Connecting and reading each time out after 30 seconds.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The credentials are URL-encoded as a form body, so characters such as & or = in them
            // don't split the fields.
            String form = "grant_type=client_credentials&client_id=" + URLEncoder.encode(clientId, "UTF-8")
                    + "&client_secret=" + URLEncoder.encode(clientSecret, "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            // Any code other than 200 fails, and the server's error body goes into the message.
            if (code != 200) {
                cb.onError("Authentication failed. Response code: " + code + ", Response: "
                        + read(connection.getErrorStream()));
                return null;
            }
            Token received = new Gson().fromJson(read(connection.getInputStream()), Token.class);
            // Gson gives null for an empty body; a response without a non-empty access_token is
            // rejected.
            if (received == null || received.getAccessToken() == null || received.getAccessToken().isEmpty()) {
                cb.onError("Authentication failed: no access token in the response.");
                return null;
            }
            token = received;
            return token;
        } catch (IOException | JsonParseException e) {
            cb.onError("Authentication failed: " + e);
            return null;
        } finally {
            // Runs on every path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null; the empty string keeps the error message buildable.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
