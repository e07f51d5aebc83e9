package com.zalbelia.dev.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import okhttp3.HttpUrl;

/**
 * Checks and conversions shared by the network layer.
 */
public final class CoreUtils {

    private CoreUtils() {
    }

    /** An http or https URL with a host (a name or an address, with an optional port). */
    public static boolean isValidUrl(String url) {
        // HttpUrl.parse returns null for any scheme other than http or https, and for a URL
        // without a host.
        return url != null && HttpUrl.parse(url) != null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the connectivity service is missing, the device counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active.
        return info != null && info.isConnected();
    }

    /** The object as JSON, for logs; its plain text where Gson cannot write it. */
    public static String getStringFromObject(Object object) {
        try {
            return new Gson().toJson(object);
        } catch (Throwable e) {
            return String.valueOf(object);
        }
    }
}
