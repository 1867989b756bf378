/*
 * Builds a context whose resources resolve in a chosen language and layout direction. The
 * one-argument overload reads the language from SessionApp and delegates to the two-argument one,
 * which also changes the JVM-wide default Locale as a side effect.
 */
package com.lorvirio.android.muminun.Utility;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives an activity a base context in the app language (see attachBaseContext).
 */
public class LocaleHelper {

    /**
     * Uses the language saved in SessionApp (English when none was saved).
     */
    public static Context onAttach(Context context) {
        return onAttach(context, new SessionApp(context).getLang());
    }

    /**
     * Returns a context like the given one whose configuration (strings, layout direction) uses
     * language, a code such as "ar" or "en"; it also becomes the process's default locale.
     */
    public static Context onAttach(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // The current configuration is copied so that only locale and direction change and the
        // original context keeps its own.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
