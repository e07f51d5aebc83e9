/* Stand-in for Fast Android Networking (see AndroidNetworking): the Gson used to read and write bodies. */
package com.androidnetworking.gsonparserfactory;

import com.google.gson.Gson;

public class GsonParserFactory {
    private final Gson gson;

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    public Gson getGson() {
        return gson;
    }
}
