/* Stand-in indoor-map server (see StandInServer): the JACS paths the map SDK reads. */
package com.zalbelia.standin;

import com.sun.net.httpserver.HttpServer;

final class MapServer {
    private MapServer() {
    }

    static void register(HttpServer server) {
    }
}
