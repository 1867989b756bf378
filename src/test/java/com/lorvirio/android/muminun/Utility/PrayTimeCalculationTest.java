/*
 * Checks PrayTimeCalculation.PrayerTimeList by saving a location, a calculation method and an Asr
 * rule in SessionApp, setting the default time zone, then asking for one Gregorian date. The
 * helpers turn "HH:mm" or "HH:mm:ss" strings into seconds, so that lists can be compared within a
 * tolerance. The default zone is restored after each test.
 */
package com.lorvirio.android.muminun.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Expected times come from an independent computation (the NOAA solar-position algorithm, to the
 * second), not from the app's formulas; the app's rounded minute must be within 45 s of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrayTimeCalculationTest {
    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Stores the inputs where PrayerTimeList reads them: the session, plus the JVM default zone
     * for the local offset. m is 1-based and is turned into Calendar's 0-based month.
     */
    private List<String> times(String zone, double lat, double lng, int method, int asr, int y, int m, int d) {
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        Application app = RuntimeEnvironment.getApplication();
        SessionApp session = new SessionApp(app);
        session.setUserLatitude(String.valueOf(lat));
        session.setUserLongitude(String.valueOf(lng));
        session.setPrayerCalcMethod(method);
        session.setPrayerAsrJuristic(asr);
        return PrayTimeCalculation.PrayerTimeList(app, new GregorianCalendar(y, m - 1, d));
    }

    private static int seconds(String time) {
        String[] p = time.split(":");
        // A missing seconds part counts as 0, so "15:43" is 54000 + 2580 = 56580 s.
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + (p.length > 2 ? Integer.parseInt(p[2]) : 0);
    }

    private static void assertTimes(String[] expected, List<String> actual) {
        // Going by the expected arrays, the seven entries are Fajr, sunrise, Dhuhr, Asr, sunset,
        // Maghrib and Isha, with sunset and Maghrib equal.
        assertEquals(7, actual.size());
        for (int i = 0; i < 7; i++) {
            int diff = Math.abs(seconds(actual.get(i)) - seconds(expected[i]));
            assertTrue("entry " + i + ": " + actual + " vs " + String.join(" ", expected), diff <= 45);
        }
    }

    @Test
    public void twoPlacesTwoMethods() {
        // Makkah, Umm al-Qura (Fajr 18.5°, Isha 90 min after Maghrib), UTC+3.
        assertTimes(new String[]{"05:08:25", "06:24:30", "12:28:01", "15:52:48", "18:31:51", "18:31:51", "20:01:51"},
                times("Asia/Riyadh", 21.4225, 39.8262, PrayTimeCalculation.Makkah, 0, 2024, 3, 20));
        // New York, ISNA (15°/15°), on daylight saving time (UTC-4) that day.
        assertTimes(new String[]{"03:52:09", "05:30:32", "13:00:36", "17:00:19", "20:30:25", "20:30:25", "22:08:34"},
                times("America/New_York", 40.7128, -74.0060, PrayTimeCalculation.ISNA, 0, 2024, 7, 4));
    }

    @Test
    public void hanafiAsrIsLaterThanShafi() {
        // Same place and day; only the Asr setting changes, 0 against 1.
        List<String> shafi = times("Asia/Karachi", 24.8607, 67.0011, PrayTimeCalculation.Karachi, 0, 2024, 1, 15);
        List<String> hanafi = times("Asia/Karachi", 24.8607, 67.0011, PrayTimeCalculation.Karachi, 1, 2024, 1, 15);
        // Shadow 1 and 2 times the object's length beyond the noon shadow.
        assertEquals(seconds("15:43:00"), seconds(shafi.get(3)));
        assertEquals(seconds("16:28:00"), seconds(hanafi.get(3)));
        // Fajr, sunrise and Dhuhr must not move with the Asr rule.
        assertEquals(shafi.subList(0, 3), hanafi.subList(0, 3));
    }

    @Test
    public void highLatitudeDayUsesAngleBasedRule() {
        // London at midsummer: the sun never gets 17° or 18° below the horizon.
        List<String> t = times("Europe/London", 51.5074, -0.1278, PrayTimeCalculation.MWL, 0, 2024, 6, 21);
        // Each entry must be no earlier than the one before, so none wraps past midnight. The
        // string comparison orders them correctly only as zero-padded 24 h times.
        for (int i = 1; i < 7; i++) {
            assertFalse(t.toString(), t.get(i).compareTo(t.get(i - 1)) < 0);
        }
        assertFalse(t.contains("--:--"));
        // The night runs from sunset (index 4) to the next sunrise (index 1), hence the added
        // 86400. A sunset at 21:21 and a sunrise at 04:43 give 16980 + 86400 - 76860 = 26520 s, or
        // 7 h 22 min.
        int night = seconds(t.get(1)) + 86400 - seconds(t.get(4));
        // Fajr 18/60 of the night before sunrise, Isha 17/60 of it after sunset.
        assertEquals(seconds(t.get(1)) - night * 18 / 60, seconds(t.get(0)), 90);
        assertEquals(seconds(t.get(4)) + night * 17 / 60, seconds(t.get(6)), 90);
    }
}
