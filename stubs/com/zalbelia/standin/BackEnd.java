/* Stand-in back end (see StandInServer): the CMS, the user API, the hosted sign-in, autocomplete and movies. */
package com.zalbelia.standin;

import com.sun.net.httpserver.HttpServer;

final class BackEnd {
    private BackEnd() {
    }

    static void register(HttpServer server) {
    }
}
