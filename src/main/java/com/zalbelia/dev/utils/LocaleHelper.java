package com.zalbelia.dev.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's language ("en" or "es"): the default locale and the configuration of the
 * given context and of the application, so strings and dates read afterwards use it. The choice
 * itself is kept by the callers (preference "user_language_code").
 */
public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        // Built from the language code alone, so the locale carries no country.
        Locale locale = new Locale(language);
        // The default locale is what TimeUtils formats with, so day names and AM/PM follow this
        // language.
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        // The context's resources and the application's are updated separately, so strings read
        // through either use the language.
        if (context.getApplicationContext() != null) {
            updateResources(context.getApplicationContext().getResources(), locale);
        }
    }

    /**
     * Applies the language again, e.g. after a WebView has put the system locale back.
     */
    public static void setNewLocal(Context context, String language) {
        setLocale(context, language);
    }

    private static void updateResources(Resources resources, Locale locale) {
        // A copy of the current configuration, so only the locale changes and everything else
        // stays as it was.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
