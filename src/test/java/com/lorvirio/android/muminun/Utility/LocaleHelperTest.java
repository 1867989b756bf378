/*
 * Checks that LocaleHelper.onAttach returns a context whose configuration uses the language saved
 * in SessionApp, with a layout direction to match, and that it also sets the JVM default locale.
 * The @After method puts the default locale back, so later tests keep theirs.
 */
package com.lorvirio.android.muminun.Utility;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleHelperTest {
    private final Locale initialLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(initialLocale);
    }

    @Test
    public void screensFollowTheSavedLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        // Nothing saved yet: English, left to right
        Configuration english = LocaleHelper.onAttach(app).getResources().getConfiguration();
        assertEquals("en", english.getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.getLayoutDirection());

        // Saving "ar" through a new SessionApp is enough: onAttach reads the saved language on
        // each call, instead of keeping what it found first.
        new SessionApp(app).setLang("ar");
        Configuration arabic = LocaleHelper.onAttach(app).getResources().getConfiguration();
        assertEquals("ar", arabic.getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getLayoutDirection());
        assertEquals("ar", Locale.getDefault().getLanguage());
    }
}
