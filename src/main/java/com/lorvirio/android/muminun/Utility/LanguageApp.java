/*
 * One static method that applies a language to a context's resources and to the whole process.
 */
package com.lorvirio.android.muminun.Utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the language of a context that is not an activity (services, receivers, widgets)
 * before it reads strings for a notification or a widget.
 */
public class LanguageApp {

    /**
     * Changes the given context's resources in place, and the default locale of the process, to
     * lang (a language code such as "ar" or "en").
     */
    public static void setAppLanguage(String lang, Context context) {
        Locale locale = new Locale(lang);
        // The default locale is process-wide, so later formatting that uses it, such as the
        // 12-hour output of getAddTimeValue, follows the new language as well.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // updateConfiguration changes that Resources object in place, so strings read through it
        // afterwards come in the new language, with layout direction following the locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
