/*
 * Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
 * reachable here serves: only the members NetworkManager calls, doing real HTTP on OkHttp.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
    private static OkHttpClient client = new OkHttpClient();
    private static GsonParserFactory parserFactory = new GsonParserFactory(new com.google.gson.Gson());

    private AndroidNetworking() {
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setParserFactory(GsonParserFactory factory) {
        parserFactory = factory;
    }

    /**
     * Does nothing in this stub, whereas the library adds an HTTP logging interceptor at the given
     * level.
     */
    public static void enableLogging(HttpLoggingInterceptor.Level level) {
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static GsonParserFactory getParserFactory() {
        return parserFactory;
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }

    public static ANRequest.Builder put(String url) {
        return new ANRequest.Builder("PUT", url);
    }

    public static ANRequest.Builder delete(String url) {
        return new ANRequest.Builder("DELETE", url);
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
