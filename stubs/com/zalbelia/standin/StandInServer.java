/*
 * Stand-in for the app's back ends, which can't be had here: one HTTP server on 127.0.0.1 that
 * serves the CMS, the user API, the hosted sign-in, product autocomplete and the movie feeds
 * (BackEnd) and the indoor-map server (MapServer), each from its data file in stubs/. The app
 * reaches it through the system property zalbelia.host (see README).
 */
package com.zalbelia.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** The system property that points the app at this server instead of the real hosts. */
    public static final String HOST_PROPERTY = "zalbelia.host";

    private StandInServer() {
    }

    /** Starts the server on 127.0.0.1 and the given port (0 for any free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        BackEnd.register(server);
        MapServer.register(server);
        server.start();
        return server;
    }

    /** The base address of a started server, as the app's host setting takes it. */
    public static String hostOf(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + hostOf(server));
    }
}
