/*
 * Checks LoadingRequest's static date and time helpers, its daily broadcast and alarm, and its
 * progress dialog under Robolectric. setUp pins the default zone to UTC and the locale to US,
 * because expected strings such as "01:05 PM" and the date-stamped times are written for those
 * defaults. tearDown restores the values captured when the test instance was built.
 */
package com.lorvirio.android.muminun.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingRequestTest {
    /**
     * Captured in a field initializer, and JUnit builds a new instance for each test, so tearDown
     * restores the defaults in force before this test.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    private final Locale savedLocale = Locale.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
        Locale.setDefault(savedLocale);
    }

    @Test
    public void differenceAcrossMidnightIsInSeconds() {
        // Isha 23:30 today to Fajr 00:15 tomorrow, as the service counts down.
        long diff = LoadingRequest.getDifferentBetweenTwoTimes(
                LoadingRequest.getCurrentDate() + " 23:30:00", LoadingRequest.getTomorrowDate() + " 00:15:00");
        // The result is 2700 s, 45 minutes, because both times carry a date. Subtracting the bare
        // times of day would instead give minus 23 h 15 min.
        assertEquals(45 * 60, diff);
        assertEquals("00:45:00", LoadingRequest.timeConversion((int) diff));
        // Swapping the arguments negates the result, so the sign tells which time comes first.
        assertEquals(-diff, LoadingRequest.getDifferentBetweenTwoTimes(
                LoadingRequest.getTomorrowDate() + " 00:15:00", LoadingRequest.getCurrentDate() + " 23:30:00"));
        // Yesterday 22:00 to today 00:05:09 is 2 h 5 min 9 s, which is 7200 + 300 + 9 = 7509 s.
        assertEquals(2 * 3600 + 5 * 60 + 9, LoadingRequest.getDifferentBetweenTwoTimes(
                LoadingRequest.getYesterdayDate() + " 22:00:00", LoadingRequest.getCurrentDate() + " 00:05:09"));
        // A dated time and a time of day today name the same instant.
        assertEquals(LoadingRequest.getCurrentTime1("05:07:00"),
                LoadingRequest.getTimeWithDate(LoadingRequest.getCurrentDate() + " 05:07:00"));
    }

    @Test
    public void addTimeWrapsMidnightAndFormats() {
        // Format 1: 24 h "HH:mm", parsed again by the callers.
        assertEquals("00:10", LoadingRequest.getAddTimeValue("23:50:00", 20 * 60 * 1000L, 1));
        // A negative offset wraps the other way: 00:30 less 60 minutes gives 23:30, with the date
        // dropped from the output.
        assertEquals("23:30", LoadingRequest.getAddTimeValue("00:30:00", -60 * 60 * 1000L, 1));
        // Session formats: 2 (the default) is 12 h, 0 is 24 h.
        assertEquals("01:05 PM", LoadingRequest.getAddTimeValue("12:35:00", 30 * 60 * 1000L, 2));
        assertEquals("13:05", LoadingRequest.getAddTimeValue("12:35:00", 30 * 60 * 1000L, 0));
        // In 12 h form the hour after midnight reads as 12, so 23:50 plus 20 minutes is "12:10
        // AM".
        assertEquals("12:10 AM", LoadingRequest.getAddTimeValue("23:50:00", 20 * 60 * 1000L, 2));
    }

    @Test
    public void dailyBroadcastIsSentAndScheduled() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is both sent at once and scheduled. The last intent sent must carry the
        // action and be limited to this package, and the next alarm must repeat every day.
        LoadingRequest.SendDailyBroadCast(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("AlarmTest", sent.get(sent.size() - 1).getAction());
        assertEquals(app.getPackageName(), sent.get(sent.size() - 1).getPackage());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).getNextScheduledAlarm().interval);
    }

    @Test
    public void progressIsIdempotentAndSafeAfterTheActivityIsGone() {
        // setup() takes the activity through to resumed and visible, so the dialog has a live
        // window to show in.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        LoadingRequest loading = new LoadingRequest(controller.get());
        loading.showProgress();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        // A second showProgress while the dialog is up must not open another one: the latest
        // dialog is still the first, and it is still showing.
        loading.showProgress();
        assertTrue(shown == ShadowDialog.getLatestDialog() && shown.isShowing());
        loading.hideProgress();
        // Hiding twice in a row must not throw.
        loading.hideProgress();
        assertFalse(shown.isShowing());
        // After the activity is destroyed, showProgress, hideProgress and MessPoPup must neither
        // throw nor open a new dialog, which the final identity check confirms.
        controller.pause().stop().destroy();
        loading.showProgress();
        loading.hideProgress();
        loading.MessPoPup("gone");
        assertTrue(shown == ShadowDialog.getLatestDialog());
    }
}
