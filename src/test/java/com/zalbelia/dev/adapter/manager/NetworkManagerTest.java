/*
 * Exercises NetworkManager alone against an in-process com.sun HttpServer on 127.0.0.1. The server
 * has an authenticate endpoint that succeeds only for a POST with the expected bearer header and
 * e-mail in the body. A getData endpoint succeeds only when the query carries _limit=-1, and a
 * third path always answers 404. Calls are answered through Result callbacks. The tests check
 * models parsed through TypeToken, and the code and message of NetError for a bad URL, a 400, a
 * 404, an unreachable server and no active network.
 */
package com.zalbelia.dev.adapter.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.zalbelia.dev.adapter.models.response.LoginResponse;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** The transport alone, so a plain Application hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkManagerTest {
    private HttpServer server;
    private String base;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws IOException {
        // Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/authenticate", exchange -> {
            String body = read(exchange.getRequestBody());
            // All three conditions must hold; missing any one gives a 400 whose JSON message is
            // "bad request".
            boolean ok = "POST".equals(exchange.getRequestMethod())
                    && "Bearer t0k".equals(exchange.getRequestHeaders().getFirst("Authorization"))
                    && body.contains("\"email\":\"ana@example.com\"");
            reply(exchange, ok ? 200 : 400, ok
                    ? "{\"responseMessage\":\"Success\",\"data\":{\"auth\":{\"AuthenticationResult\":{\"IdToken\":\"id-1\"}}}}"
                    : "{\"message\":\"bad request\"}");
        });
        // The GET test passes a URL with no query, so a 200 here shows that NetworkManager added
        // _limit=-1 itself.
        server.createContext("/user/getData", exchange -> reply(exchange,
                exchange.getRequestURI().getQuery().contains("_limit=-1") ? 200 : 400,
                "{\"responseMessage\":\"Success\"}"));
        server.createContext("/missing", exchange -> reply(exchange, 404, "{\"message\":\"Not Found\"}"));
        server.start();
        // Built from the port the server actually got.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Called in every setup, after the server is listening.
        NetworkManager.getInstance().init(app, 10, false);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAndPostAreParsedIntoTheAppsModels() {
        Result<LoginResponse> got = new Result<>();
        NetworkManager.getInstance().makeGetRequestHeader(app, base + "/user/getData",
                new TypeToken<LoginResponse>() {}, new HashMap<>(), "get", got);
        assertEquals("Success", got.await().getResponse().getResponseMessage());

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer t0k");
        HashMap<String, String> body = new HashMap<>();
        body.put("email", "ana@example.com");
        Result<LoginResponse> posted = new Result<>();
        NetworkManager.getInstance().makePostRequestHeader(app, base + "/user/authenticate", body,
                new TypeToken<LoginResponse>() {}, headers, "post", posted);
        LoginResponse login = posted.await().getResponse();
        assertEquals("Success", login.getResponseMessage());
        assertEquals("id-1", login.getData().getAuth().getAuthenticationResult().getIdToken());
    }

    @Test
    public void errorsComeBackAsNetErrorWithTheirCode() {
        Result<LoginResponse> invalid = new Result<>();
        // An unparsable URL fails before any request, and the error is already set when the call
        // returns, so no await is needed.
        NetworkManager.getInstance().makeGetRequest(app, "not a url",
                new TypeToken<LoginResponse>() {}, "bad", invalid);
        assertEquals(1002, invalid.error.getErrorCode());

        Result<LoginResponse> refused = new Result<>();
        // An empty body and no Authorization header fail the handler's checks, so the server's 400
        // and its message come back as the NetError.
        NetworkManager.getInstance().makePostRequestHeader(app, base + "/user/authenticate", new HashMap<>(),
                new TypeToken<LoginResponse>() {}, new HashMap<>(), "post", refused);
        refused.await();
        assertEquals(400, refused.error.getErrorCode());
        assertEquals("bad request", refused.error.getResponseErrorMessage());

        Result<LoginResponse> missing = new Result<>();
        NetworkManager.getInstance().makeGetRequest(app, base + "/missing",
                new TypeToken<LoginResponse>() {}, "missing", missing);
        missing.await();
        assertEquals(404, missing.error.getErrorCode());
        // For a 404 the app's own string replaces the server's "Not Found" message, unlike the 400
        // case above.
        assertEquals(app.getString(com.zalbelia.dev.R.string.error_opration_fail),
                missing.error.getResponseErrorMessage());

        // a server that cannot be reached: the common message, not the exception's text
        server.stop(0);
        Result<LoginResponse> down = new Result<>();
        NetworkManager.getInstance().makeGetRequest(app, base + "/missing",
                new TypeToken<LoginResponse>() {}, "down", down);
        down.await();
        assertEquals(app.getString(com.zalbelia.dev.R.string.common_error_message), down.error.getResponseErrorMessage());

        // no network: the app's own message, and no request goes out
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Result<LoginResponse> offline = new Result<>();
        NetworkManager.getInstance().makeGetRequest(app, base + "/missing",
                new TypeToken<LoginResponse>() {}, "offline", offline);
        assertEquals(1001, offline.error.getErrorCode());
        assertEquals(app.getString(com.zalbelia.dev.R.string.no_internet_connection_available), offline.error.getResponseErrorMessage());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the whole request body before the handler checks it.
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        // The exact length is sent before the body, and try-with-resources closes the stream,
        // which completes the exchange.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Collects the callback's outcome; await() runs the main looper until it arrives. */
    private static final class Result<T> implements NetworkCallback<T> {
        NetResponse<T> response;
        NetError error;

        @Override
        public void onSuccess(NetResponse<T> response) {
            this.response = response;
        }

        @Override
        public void onError(NetError error) {
            this.error = error;
        }

        NetResponse<T> await() {
            long end = System.currentTimeMillis() + 10_000;
            // A 10 s deadline; each pass runs pending main-looper work and yields so the request
            // thread can progress.
            while (response == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            assertNotNull("no answer", response != null ? response : error);
            // Null when an error arrived; the error tests read the error field instead.
            return response;
        }
    }
}
