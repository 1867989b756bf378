/*
 * Computes one day's seven prayer times for the coordinates stored in SessionApp, using the
 * calculation method, Asr school and high-latitude rule also stored there. PrayerTimeList reads
 * the settings and the date, finds the device zone offset at local noon, and calls computeTimes.
 * computeTimes refines rough guesses through two passes of sunTimes, shifts the results from mean
 * solar time to clock time, then applies the high-latitude and fixed-minute rules. sunTimes builds
 * each time from sunPosition through sunAngleTime, midDay or asrTime, and toHoursMinutes formats
 * each double, turning NaN into a placeholder. Nothing is shared between calls except constants.
 */
package com.lorvirio.android.muminun.Utility;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The day's prayer times for the saved location, computed from the sun's position: declination and
 * equation of time for the date, the hour angle at which the sun reaches each method's depression
 * angle, the Asr shadow length, and a rule for latitudes where twilight never ends.
 *
 * The list has 7 entries "HH:mm" (24 h, device time zone of that date): 0 Fajr, 1 Sunrise,
 * 2 Dhuhr, 3 Asr, 4 Sunset, 5 Maghrib, 6 Isha. The per-prayer minute offsets and the hour
 * correction are added by the callers.
 */
public class PrayTimeCalculation {

    // Calculation methods. The stored value is the position in the settings spinner, so this
    // order is what a saved setting means.
    public static final int Jafari = 0;
    public static final int Karachi = 1;
    public static final int ISNA = 2;
    public static final int MWL = 3;
    public static final int Makkah = 4;
    public static final int Egypt = 5;
    public static final int Tehran = 6;
    public static final int Jordan = 7;
    public static final int GULF = 8;
    public static final int KUWAIT = 9;
    public static final int QATAR = 10;
    public static final int SINGAPORE = 11;
    public static final int FRANCE = 12;
    public static final int TURKEY = 13;
    public static final int RUSSIA = 14;
    public static final int PALESTINE = 15;
    public static final int MALAYSIA = 16;
    public static final int SUDAN = 17;
    public static final int ALGERIA = 18;
    public static final int MOROCCO = 19;
    public static final int TUNISIA = 20;
    public static final int KAZAKHSTAN = 21;
    public static final int LIBYA = 22;
    public static final int UAE = 23;
    public static final int OMAN = 24;
    public static final int MALDIVES = 25;
    public static final int IRAQ = 26;
    public static final int TAJIKISTAN = 27;
    public static final int CZECH = 28;

    // High-latitude rules (SessionApp.getPrayerAdjustHighLats); any other value, 3 by default,
    // is the angle-based rule.
    private static final int None = 0;
    private static final int MidNight = 1;
    private static final int OneSeventh = 2;

    /**
     * Per method: Fajr angle, Maghrib angle (0 = at sunset), Maghrib minutes after sunset, Isha
     * angle, Isha minutes after Maghrib (used instead of the angle when above 0).
     */
    private static final double[][] METHOD_PARAMS = {
            {16, 4, 0, 14, 0},        // Jafari: Shia Ithna Ashari, Leva Institute, Qum
            {18, 0, 0, 18, 0},        // Karachi: University of Islamic Sciences
            {15, 0, 0, 15, 0},        // ISNA: Islamic Society of North America
            {18, 0, 0, 17, 0},        // MWL: Muslim World League
            {18.5, 0, 0, 0, 90},      // Makkah: Umm al-Qura University
            {19.5, 0, 0, 17.5, 0},    // Egypt: Egyptian General Authority of Survey
            {17.7, 4.5, 0, 14, 0},    // Tehran: Institute of Geophysics, University of Tehran
            {18, 0, 5, 18, 0},        // Jordan: Ministry of Awqaf (Maghrib 5 min after sunset)
            {19.5, 0, 0, 0, 90},      // Gulf region
            {18, 0, 0, 17.5, 0},      // Kuwait
            {18, 0, 0, 0, 90},        // Qatar
            {20, 0, 0, 18, 0},        // Singapore: Majlis Ugama Islam Singapura
            {12, 0, 0, 12, 0},        // France: UOIF
            {18, 0, 0, 17, 0},        // Turkey: Diyanet
            {16, 0, 0, 15, 0},        // Russia: Spiritual Administration of Muslims
            {19.5, 0, 0, 17.5, 0},    // Palestine
            {20, 0, 0, 18, 0},        // Malaysia: JAKIM
            {19.5, 0, 0, 17.5, 0},    // Sudan
            {18, 0, 0, 17, 0},        // Algeria
            {19, 0, 0, 17, 0},        // Morocco
            {18, 0, 0, 18, 0},        // Tunisia
            {15, 0, 0, 15, 0},        // Kazakhstan
            {18, 0, 0, 18, 0},        // Libya
            {18.2, 0, 0, 18.2, 0},    // UAE
            {18, 0, 0, 18, 0},        // Oman
            {18, 0, 0, 18, 0},        // Maldives
            {19.5, 0, 0, 17.5, 0},    // Iraq
            {15, 0, 0, 15, 0},        // Tajikistan
            {18, 0, 0, 17, 0},        // Czech Republic
    };

    /** Sun's altitude at sunrise and sunset: refraction plus the sun's radius. */
    private static final double RISE_SET_ANGLE = 0.833;

    /**
     * Holds no state; every method is static.
     */
    public PrayTimeCalculation() {
    }

    /**
     * Today's times for the saved location.
     */
    public static ArrayList<String> PrayerTimeList(Context context) {
        return PrayerTimeList(context, Calendar.getInstance());
    }

    /**
     * The times of the calendar's day for the saved location (needs a saved latitude).
     */
    public static ArrayList<String> PrayerTimeList(Context context, Calendar calendar) {
        // Precondition: the saved latitude and longitude must parse as numbers, since parseDouble
        // throws NullPointerException on null and NumberFormatException on other text.
        SessionApp session = new SessionApp(context);
        double latitude = Double.parseDouble(session.getUserLatitude());
        double longitude = Double.parseDouble(session.getUserLongitude());
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based; adding 1 gives 1..12 as julianDate expects.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        TimeZone zone = TimeZone.getDefault();
        Calendar noon = new GregorianCalendar(zone);
        // clear() removes the fields a new calendar takes from the current instant, including
        // milliseconds, so noon is exactly 12:00:00.000.
        noon.clear();
        noon.set(year, month - 1, day, 12, 0, 0);
        // The offset is taken at noon of the requested date rather than now, so a daylight-saving
        // change before that date is honoured; e.g. 7200000 ms / 3600000 = 2.0 hours.
        double timeZone = zone.getOffset(noon.getTimeInMillis()) / 3600000.0;

        // An Asr juristic setting of 1 maps to shadow factor 2, and any other value maps to 1.
        double[] times = computeTimes(year, month, day, latitude, longitude, timeZone,
                session.getPrayerCalcMethod(), session.getPrayerAsrJuristic() == 1 ? 2 : 1,
                session.getPrayerAdjustHighLats());
        ArrayList<String> list = new ArrayList<>();
        for (double time : times) {
            list.add(toHoursMinutes(time));
        }
        return list;
    }

    /**
     * Times in hours of the local clock: Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha.
     * asrFactor is the shadow length over the object's length (1 Shafi, 2 Hanafi), added to the
     * noon shadow.
     */
    private static double[] computeTimes(int year, int month, int day, double latitude, double longitude,
                                 double timeZone, int method, int asrFactor, int highLatitudeRule) {
        // The method index selects a row directly, so it must be 0..28 or an
        // ArrayIndexOutOfBoundsException follows. In the next line, longitude/(15*24) turns
        // degrees east into a day fraction: 15° is one hour, so longitude 45 moves jDate back
        // 0.125 day.
        double[] params = METHOD_PARAMS[method];
        // Julian date of local midnight (mean solar time).
        double jDate = julianDate(year, month, day) - longitude / (15 * 24.0);

        // Start from rough times and refine once with the sun's position at those times.
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        // Each pass takes the sun's position at the times produced by the previous pass, starting
        // from the fixed guesses.
        for (int i = 0; i < 2; i++) {
            times = sunTimes(jDate, times, latitude, asrFactor, params);
        }

        for (int i = 0; i < times.length; i++) {
            // Converts local mean solar time to clock time: mean time runs longitude/15 hours
            // ahead of UT, so longitude 30 in zone 3 adds 3 − 2 = 1 hour. NaN entries stay NaN.
            times[i] += timeZone - longitude / 15;
        }

        // Any rule other than None runs here, including unknown values, which adjustHighLatitude
        // treats as the angle-based rule.
        if (highLatitudeRule != None) {
            // Night runs from sunset to the next sunrise; e.g. sunrise 5.0 and sunset 19.0 give
            // −14, wrapped to 10 hours.
            double night = fixHour(times[1] - times[4]);
            times[0] = adjustHighLatitude(times[0], times[1], params[0], night, true, highLatitudeRule);
            // Isha is adjusted here only for angle-based methods; minute-based Isha is set below
            // from Maghrib.
            if (params[4] <= 0) {
                times[6] = adjustHighLatitude(times[6], times[4], params[3], night, false, highLatitudeRule);
            }
            // Maghrib is adjusted only when the method gives it its own angle; otherwise it
            // follows sunset.
            if (params[1] > 0) {
                times[5] = adjustHighLatitude(times[5], times[4], params[1], night, false, highLatitudeRule);
            }
        }

        // Without a Maghrib angle, Maghrib is sunset plus fixed minutes; e.g. Jordan gives sunset
        // + 5/60 h.
        if (params[1] <= 0) {
            times[5] = times[4] + params[2] / 60;
        }
        // Minute-based Isha follows the final Maghrib, so this must run after the Maghrib step. It
        // replaces whatever the angle pass gave; e.g. 90 minutes gives Maghrib + 1.5 h.
        if (params[4] > 0) {
            times[6] = times[5] + params[4] / 60;
        }
        return times;
    }

    /**
     * One pass over the seven times in local mean solar time; dayTimes are the times (hours) at
     * which the sun's position is taken.
     */
    private static double[] sunTimes(double jDate, double[] dayTimes, double latitude, int asrFactor,
                                     double[] params) {
        // Hours become day fractions so that each time can be added to jDate.
        double[] t = new double[7];
        for (int i = 0; i < 7; i++) {
            t[i] = dayTimes[i] / 24;
        }
        // Fajr and Sunrise are taken before noon (ccw true), and the later times after it.
        double fajr = sunAngleTime(jDate, t[0], params[0], latitude, true);
        double sunrise = sunAngleTime(jDate, t[1], RISE_SET_ANGLE, latitude, true);
        double dhuhr = midDay(jDate, t[2]);
        double asr = asrTime(jDate, t[3], asrFactor, latitude);
        double sunset = sunAngleTime(jDate, t[4], RISE_SET_ANGLE, latitude, false);
        // A zero Maghrib angle makes Maghrib equal sunset here; computeTimes then adds any minute
        // offset.
        double maghrib = params[1] > 0 ? sunAngleTime(jDate, t[5], params[1], latitude, false) : sunset;
        // Isha is always found by angle here, even for minute-based methods whose row holds angle
        // 0; computeTimes overwrites it for those.
        double isha = sunAngleTime(jDate, t[6], params[3], latitude, false);
        return new double[]{fajr, sunrise, dhuhr, asr, sunset, maghrib, isha};
    }

    /**
     * Julian date at 0h UT of the Gregorian date.
     */
    private static double julianDate(int year, int month, int day) {
        // January and February count as months 13 and 14 of the previous year, so the leap day
        // falls at the end of the counted year.
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        // b is the Gregorian correction for skipped century leap years; e.g. year 2024 gives a =
        // 20 and b = 2 − 20 + 5 = −13.
        double b = 2 - a + Math.floor(a / 4);
        // The −1524.5 places the result at midnight, because Julian days begin at noon; e.g.
        // 2000-01-01 gives 2451544.5.
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /**
     * Sun's declination (degrees) and equation of time (hours) at the Julian date, from the
     * low-precision solar coordinates (good to about a minute of time).
     */
    private static double[] sunPosition(double jd) {
        // d counts days from the J2000.0 epoch, and the coefficients give each angle's daily
        // advance.
        double d = jd - 2451545.0;
        double g = fixAngle(357.529 + 0.98560028 * d);           // mean anomaly
        double q = fixAngle(280.459 + 0.98564736 * d);           // mean longitude
        double l = fixAngle(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g)); // apparent longitude
        double e = 23.439 - 0.00000036 * d;                      // obliquity of the ecliptic
        // Right ascension is converted from degrees to hours (÷15) and wrapped to 0–24.
        double rightAscension = fixHour(darctan2(dcos(e) * dsin(l), dcos(l)) / 15);
        // The difference can come out near ±24 when the two values straddle 0; the fixHour in
        // midDay absorbs that.
        double equationOfTime = q / 15 - rightAscension;
        double declination = darcsin(dsin(e) * dsin(l));
        return new double[]{declination, equationOfTime};
    }

    /**
     * Solar noon in local mean time.
     */
    private static double midDay(double jDate, double dayFraction) {
        // Mean noon is 12 h; subtracting the equation of time gives the true meridian crossing,
        // e.g. an equation of +0.25 h gives 11.75.
        return fixHour(12 - sunPosition(jDate + dayFraction)[1]);
    }

    /**
     * When the sun is angle degrees below the horizon, before noon (ccw) or after; NaN when it
     * never gets there that day.
     */
    private static double sunAngleTime(double jDate, double dayFraction, double angle, double latitude, boolean ccw) {
        double declination = sunPosition(jDate + dayFraction)[0];
        double noon = midDay(jDate, dayFraction);
        // Uses cos H = (−sin a − sin δ sin φ)/(cos δ cos φ). When the ratio leaves −1..1, as in
        // polar day or night at that depression, acos yields NaN, which flows into the result.
        double hourAngle = darccos((-dsin(angle) - dsin(declination) * dsin(latitude))
                / (dcos(declination) * dcos(latitude))) / 15;
        return noon + (ccw ? -hourAngle : hourAngle);
    }

    /**
     * When an object's shadow is asrFactor times its length plus its noon shadow.
     */
    private static double asrTime(double jDate, double dayFraction, int asrFactor, double latitude) {
        double declination = sunPosition(jDate + dayFraction)[0];
        // This is the altitude at which the shadow is asrFactor + tan|φ−δ| times the height; e.g.
        // |φ−δ| = 45° with factor 1 gives cot⁻¹(2) ≈ 26.57°.
        double altitude = darccot(asrFactor + dtan(Math.abs(latitude - declination)));
        // A negative depression angle makes sunAngleTime look for that altitude above the horizon,
        // after noon.
        return sunAngleTime(jDate, dayFraction, -altitude, latitude, false);
    }

    /**
     * Where twilight lasts all night (or the time comes too far from sunrise/sunset), the time is
     * set at a portion of the night from base: angle/60 of it, half of it, or a seventh.
     */
    private static double adjustHighLatitude(double time, double base, double angle, double night,
                                             boolean ccw, int rule) {
        double portion;
        if (rule == MidNight) {
            portion = night / 2;
        } else if (rule == OneSeventh) {
            portion = night / 7;
        } else {
            // The angle rule uses angle/60 of the night; e.g. an 18° Fajr with a 10-hour night
            // gives 3 hours.
            portion = night * angle / 60;
        }
        // Measures the distance from base on the expected side, wrapped to 0–24; e.g. sunrise 4.0
        // and Fajr 1.0 give 3.0.
        double difference = ccw ? fixHour(base - time) : fixHour(time - base);
        // Comparisons with NaN are always false, so NaN needs its own check.
        if (Double.isNaN(time) || difference > portion) {
            time = base + (ccw ? -portion : portion);
        }
        return time;
    }

    private static String toHoursMinutes(double time) {
        if (Double.isNaN(time)) {
            return "--:--";
        }
        // Adding half a minute before flooring rounds to the nearest minute, and fixHour wraps
        // 23:59.6 to 00:00 rather than 24:00.
        time = fixHour(time + 0.5 / 60); // round to the nearest minute
        int hours = (int) Math.floor(time);
        int minutes = (int) Math.floor((time - hours) * 60);
        // Locale.ENGLISH keeps ASCII digits whatever the app language is.
        return String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes);
    }

    /**
     * Wraps any angle into 0–360, e.g. −30 → 330.
     */
    private static double fixAngle(double a) {
        a = a - 360 * Math.floor(a / 360);
        return a < 0 ? a + 360 : a;
    }

    /**
     * Wraps hours into 0–24, e.g. 25.5 → 1.5 and −14 → 10.
     */
    private static double fixHour(double a) {
        a = a - 24 * Math.floor(a / 24);
        return a < 0 ? a + 24 : a;
    }

    /**
     * The trig helpers take and return degrees to match the formulas above.
     */
    private static double dsin(double d) {
        return Math.sin(Math.toRadians(d));
    }

    private static double dcos(double d) {
        return Math.cos(Math.toRadians(d));
    }

    private static double dtan(double d) {
        return Math.tan(Math.toRadians(d));
    }

    private static double darcsin(double x) {
        return Math.toDegrees(Math.asin(x));
    }

    private static double darccos(double x) {
        return Math.toDegrees(Math.acos(x));
    }

    private static double darctan2(double y, double x) {
        return Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * Inverse cotangent through atan(1/x); asrTime passes x ≥ 1, so the result lies in 0–45.
     */
    private static double darccot(double x) {
        return Math.toDegrees(Math.atan(1 / x));
    }
}
