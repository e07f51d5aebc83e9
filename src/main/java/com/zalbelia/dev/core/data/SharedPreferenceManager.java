/*
 * Keeps the app's settings and session values in one private SharedPreferences file, reached
 * through a single shared instance. Each getter reads one key and returns the caller's default
 * when the key is absent, each setter writes one key and applies it in the background, and
 * clearAppDataPreference wipes every key at once.
 */
package com.zalbelia.dev.core.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session values, all kept in one private preferences file.
 */
public class SharedPreferenceManager {
    private static final String PREFERENCES_NAME = "zalbelia_preferences";
    private static final String USER_ID = "USER_ID";
    private static final String USER_ID_PREFIX = "USER|";

    /**
     * Created when the class loads; it holds no state of its own, so every caller ends up reading
     * the same file.
     */
    private static final SharedPreferenceManager INSTANCE = new SharedPreferenceManager();

    public static SharedPreferenceManager getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences(Context context) {
        // Looked up on every call rather than cached, so any Context will do; the platform hands
        // back the same preferences object for the same name within a process.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public void setString(Context context, String key, String value) {
        // apply() updates memory at once and disk in the background, so a read straight after sees
        // the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public void setBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public int getInteger(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public void setInteger(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public boolean isContainsKey(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    /** The signed-in user's id, without the "USER|" prefix that stored ids may carry. */
    public String getUserID(Context context) {
        // A missing id gives "" rather than null, so replace always has a receiver; a stored
        // "USER|42" becomes "42", and a plain "42" stays as it is.
        return getString(context, USER_ID, "").replace(USER_ID_PREFIX, "");
    }

    public void clearAppDataPreference(Context context) {
        // Clears session and settings keys alike, not only the user's.
        getPreferences(context).edit().clear().apply();
    }
}
