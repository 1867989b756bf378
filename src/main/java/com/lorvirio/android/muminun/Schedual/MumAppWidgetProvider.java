/*
 * Drives the home-screen prayer widget: each update reads the saved session, fills the labels, the
 * Hijri and Gregorian dates and six prayer times, then works out which prayer window the current
 * time falls in and marks it. Control runs from onUpdate to getPrayerDetails, which loads the
 * prayerTimes field, then to AzanActions, which reads that list to choose the next prayer index
 * and a "-" or "+" mode, and finally to UpdateUIAzan, which renders that choice. Each time shown
 * or compared is the calculated time plus the azan-setting minutes, the per-prayer session minutes
 * and the StringUtils.multiplyCountTimeChange offset. List index 4 is never shown, and indexes map
 * to setting codes as 0→1, 1→6, 2→2, 3→3, 5→4 and 6→5. The remaining methods build the
 * PendingIntents behind the widget's buttons.
 */
package com.lorvirio.android.muminun.Schedual;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.Common.Splash_Activity;
import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LanguageApp;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.StringUtils;

/**
 * Implementation of App Widget functionality.
 */
public class MumAppWidgetProvider extends AppWidgetProvider {

    /**
     * Prayer time strings loaded by getPrayerDetails and read again by AzanActions and
     * UpdateUIAzan; ":00" is appended to each entry before it is parsed, and only indexes 0–3, 5
     * and 6 are used.
     */
    public ArrayList<String> prayerTimes = new ArrayList<>();
    /**
     * nextPrayerIndex is -1 while no window has matched; the loop fields hold the setting codes of
     * the pair that AzanActions is testing.
     */
    public int nextPrayerIndex = -1, loopCurrentSetting, loopNextSetting;
    /**
     * Span last computed by AzanActions in whichever branch it took; it is overwritten on every
     * pass.
     */
    public long timeDifference = 0;

    /**
     * Set in onUpdate; the other methods dereference it, so they must run after onUpdate has
     * assigned it.
     */
    public SessionApp session;


    /**
     * Entry point for widget refreshes, including those sent by the Update button. Every id in
     * appWidgetIds gets the same freshly built views, and only when a latitude is saved.
     */
    @Override
    public void onUpdate(Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        try {
            // If the handler cannot be constructed, the exception is logged and the update still
            // continues.
            MyExceptionHandler handler =new MyExceptionHandler(context,
                    MumAppWidgetProvider.class);
        } catch (Exception e) {
            StringUtils.logException(e, new StringBuilder(), "", "Exception");
        }


        Log.e("MumAppWidgetProvider", "onUpdate");

        // The language is applied before any getString call so that every label below uses the
        // session's language.
        session = new SessionApp(context);
        LanguageApp.setAppLanguage(session.getLang(), context);


        for (int appWidgetId : appWidgetIds) {

            Intent intent = new Intent(context, Splash_Activity.class);
            PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


            // With no saved latitude, updateAppWidget is never called for this id, so the widget
            // keeps whatever it showed before.
            if (session.getUserLatitude() != null) {
                RemoteViews   views = new RemoteViews(context.getPackageName(), R.layout.mum_appwidget_layout);
                views.setTextViewText(R.id.RemSala, context.getResources().getString(R.string.left_to_pry));
                views.setTextViewText(R.id.fajrTxtname, context.getResources().getString(R.string.fajr));
                views.setTextViewText(R.id.sunriseTxtname, context.getResources().getString(R.string.sunrise));
                views.setTextViewText(R.id.dhuhrTxtname, context.getResources().getString(R.string.dhuhr));
                views.setTextViewText(R.id.asrTxtname, context.getResources().getString(R.string.asr));
                views.setTextViewText(R.id.maghribTxtname, context.getResources().getString(R.string.maghrib));
                views.setTextViewText(R.id.ishaTxtname, context.getResources().getString(R.string.ishaa));

                // Like Calendar, this calendar's MONTH is zero-based, so adding 1 gives the month
                // number 1–12 that is passed as a string.
                UmmalquraCalendar cal = new UmmalquraCalendar();
                views.setTextViewText(R.id.AddressName, session.getCityName());
                views.setTextViewText(R.id.DateHijri, LoadingRequest.GetMonthNameHijri("" + (cal.get(Calendar.MONTH) + 1), session.getLang()) + " " + cal.get(Calendar.YEAR));
                views.setTextViewText(R.id.DayHij, "" + cal.get(Calendar.DATE));
                views.setTextViewText(R.id.DateMeladi, LoadingRequest.getCurrentDate());
                // getPrayerDetails has to run first because it fills prayerTimes, which
                // AzanActions reads.
                getPrayerDetails(views, context);
                AzanActions(views, context);


                // The Update button broadcasts back to this provider; each nav button opens
                // HomeActivity with a different Id extra.
                views.setOnClickPendingIntent(R.id.Update, getPendingSelfIntent(context));
                views.setOnClickPendingIntent(R.id.navQuran, getActionWidght(context, 1122));
                views.setOnClickPendingIntent(R.id.navAthkar, getActionWidght(context, 1133));
                views.setOnClickPendingIntent(R.id.navVideo, getActionWidght(context, 1155));
                views.setOnClickPendingIntent(R.id.navListenQuran, getActionWidght(context, 1166));
                views.setOnClickPendingIntent(R.id.navMasbaha, getActionWidght(context, 1177));
                views.setOnClickPendingIntent(R.id.navQibla, getActionWidght(context, 1144));
                views.setOnClickPendingIntent(R.id.Home, getActionSplash(context));
                // The views are rebuilt for each id, so every instance of the widget shows the
                // same content.
                appWidgetManager.updateAppWidget(appWidgetId, views);

            }


        }

    }


    /**
     * Writes the six displayed prayer times into views. It also replaces the prayerTimes field
     * with a fresh list. For each used index it adds the azan-setting minutes for that prayer's
     * code and the matching session minutes, converts the total to milliseconds, adds the
     * multiplyCountTimeChange offset, and formats the result in the session's time format.
     */
    public void getPrayerDetails(RemoteViews views, Context context) {
        prayerTimes = PrayTimeCalculation.PrayerTimeList(context);
        DBUtili db = DBUtili.getInstance(MyApplication.getInstance());
        db.openDB();
        for (int i = 0; i < prayerTimes.size(); i++) {
            // Reset for each entry. When GetAzanSettingsMain returns no row, it stays 0, so the
            // session minutes are dropped as well and only the offset is added.
            long timeAdditional = 0;
            if (i == 0) {
                List<AzanSettings> azanSettingsList = db.GetAzanSettingsMain(1);
                if (azanSettingsList.size() > 0) {
                    // Example: 2 setting minutes plus 3 session minutes gives (2 + 3) * 60 * 1000
                    // = 300000 ms added to Fajr.
                    timeAdditional = (azanSettingsList.get(0).getTimeAdditional() + session.getAdditionalTimeFajer()) * 60 * 1000;
                }
                views.setTextViewText(R.id.fajrTime, LoadingRequest.getAddTimeValue(prayerTimes.get(i) + ":00", timeAdditional + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), session.getPrayerTimeFormat()));
            }
            if (i == 1) {
                List<AzanSettings> azanSettingsList = db.GetAzanSettingsMain(6);
                if (azanSettingsList.size() > 0) {
                    timeAdditional = (azanSettingsList.get(0).getTimeAdditional() + session.getAdditionalTimeSunrise()) * 60 * 1000;
                }
                views.setTextViewText(R.id.SunriseTime, LoadingRequest.getAddTimeValue(prayerTimes.get(i) + ":00", timeAdditional + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), session.getPrayerTimeFormat()));
            }
            if (i == 2) {
                List<AzanSettings> azanSettingsList = db.GetAzanSettingsMain(2);
                if (azanSettingsList.size() > 0) {
                    timeAdditional = (azanSettingsList.get(0).getTimeAdditional() + session.getAdditionalTimeDuhor()) * 60 * 1000;
                }
                views.setTextViewText(R.id.DhuhrTime, LoadingRequest.getAddTimeValue(prayerTimes.get(i) + ":00", timeAdditional + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), session.getPrayerTimeFormat()));
            }
            if (i == 3) {
                List<AzanSettings> azanSettingsList = db.GetAzanSettingsMain(3);
                if (azanSettingsList.size() > 0) {
                    timeAdditional = (azanSettingsList.get(0).getTimeAdditional() + session.getAdditionalTimeAsr()) * 60 * 1000;
                }
                views.setTextViewText(R.id.AsrTime, LoadingRequest.getAddTimeValue(prayerTimes.get(i) + ":00", timeAdditional + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), session.getPrayerTimeFormat()));
            }
            // Index 4 is skipped: no widget row is bound to it, so the time at that index is never
            // displayed.
            if (i == 5) {
                List<AzanSettings> azanSettingsList = db.GetAzanSettingsMain(4);
                if (azanSettingsList.size() > 0) {
                    timeAdditional = (azanSettingsList.get(0).getTimeAdditional() + session.getAdditionalTimeMaghreb()) * 60 * 1000;
                }
                views.setTextViewText(R.id.MaghribTime, LoadingRequest.getAddTimeValue(prayerTimes.get(i) + ":00", timeAdditional + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), session.getPrayerTimeFormat()));
            }
            if (i == 6) {
                List<AzanSettings> azanSettingsList = db.GetAzanSettingsMain(5);
                if (azanSettingsList.size() > 0) {
                    timeAdditional = (azanSettingsList.get(0).getTimeAdditional() + session.getAdditionalTimeIsha()) * 60 * 1000;
                }
                views.setTextViewText(R.id.IshaTime, LoadingRequest.getAddTimeValue(prayerTimes.get(i) + ":00", timeAdditional + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), session.getPrayerTimeFormat()));
            }


        }
    }

    /**
     * Set only in the non-Fajr branch of AzanActions. Because they are fields, a code that is not
     * reassigned keeps its value from an earlier call.
     */
    public int currentSettingCode = 0, nextSettingCode = 0;

    /**
     * Finds the next prayer by testing the windows between consecutive displayed prayers against
     * the current time. It then decides whether the current time is nearer the end of the window,
     * which gives "-" and a countdown to the next prayer, or nearer its start, which gives "+" and
     * the time elapsed since the previous prayer. The result is stored in timeDifference and
     * passed to UpdateUIAzan. The night window from Isha to the next day's Fajr is handled
     * separately because it crosses midnight.
     */
    public void AzanActions(RemoteViews views, Context context) {


        DBUtili db = DBUtili.getInstance(MyApplication.getInstance());
        db.openDB();
        // Reset on every call; otherwise an index left from an earlier call would survive when no
        // window matches.
        nextPrayerIndex = -1;

        if (prayerTimes != null && prayerTimes.size() > 0) {
            for (int i = 0; i < prayerTimes.size(); i++) {
                // the entry at index 4 is skipped
                if (i <= 5 && i != 4) {

                    // Index 4 is skipped, so the tested pairs are (0,1), (1,2), (2,3), (3,5) and
                    // (5,6); after Asr the next prayer is index 5.
                    int nextPrayer = i == 3 ? i + 2 : i + 1;

                    // Converts the list index into the azan-setting code used by
                    // GetAzanSettingsMain, with the same mapping as getPrayerDetails.
                    switch (i) {
                        case 0:
                            loopCurrentSetting = 1;
                            break;
                        case 1:
                            loopCurrentSetting = 6;
                            break;
                        case 2:
                            loopCurrentSetting = 2;
                            break;
                        case 3:
                            loopCurrentSetting = 3;
                            break;
                        case 5:
                            loopCurrentSetting = 4;
                            break;
                        case 6:
                            loopCurrentSetting = 5;
                            break;
                    }
                    switch (nextPrayer) {
                        case 0:
                            loopNextSetting = 1;
                            break;
                        case 1:
                            loopNextSetting = 6;
                            break;
                        case 2:
                            loopNextSetting = 2;
                            break;
                        case 3:
                            loopNextSetting = 3;
                            break;
                        case 5:
                            loopNextSetting = 4;
                            break;
                        case 6:
                            loopNextSetting = 5;
                            break;
                    }

                    // Session minutes for the current and next prayer, converted to milliseconds;
                    // the setting-table minutes are added separately in the condition below.
                    long timeAdditional = 0, timeAdditionalNextMillis = 0;
                    int timeAdditionalCurrent, timeAdditionalNext;
                    switch (i) {
                        case 0:
                            timeAdditionalCurrent = session.getAdditionalTimeFajer();
                            timeAdditional = timeAdditionalCurrent * 60 * 1000;
                            break;
                        case 1:
                            timeAdditionalCurrent = session.getAdditionalTimeSunrise();
                            timeAdditional = timeAdditionalCurrent * 60 * 1000;
                            break;
                        case 2:
                            timeAdditionalCurrent = session.getAdditionalTimeDuhor();
                            timeAdditional = timeAdditionalCurrent * 60 * 1000;
                            break;
                        case 3:
                            timeAdditionalCurrent = session.getAdditionalTimeAsr();
                            timeAdditional = timeAdditionalCurrent * 60 * 1000;
                            break;
                        case 5:
                            timeAdditionalCurrent = session.getAdditionalTimeMaghreb();
                            timeAdditional = timeAdditionalCurrent * 60 * 1000;
                            break;
                        case 6:
                            timeAdditionalCurrent = session.getAdditionalTimeIsha();
                            timeAdditional = timeAdditionalCurrent * 60 * 1000;
                            break;
                    }


                    switch (nextPrayer) {
                        case 0:
                            timeAdditionalNext = session.getAdditionalTimeFajer();
                            timeAdditionalNextMillis = timeAdditionalNext * 60 * 1000;
                            break;
                        case 1:
                            timeAdditionalNext = session.getAdditionalTimeSunrise();
                            timeAdditionalNextMillis = timeAdditionalNext * 60 * 1000;
                            break;
                        case 2:
                            timeAdditionalNext = session.getAdditionalTimeDuhor();
                            timeAdditionalNextMillis = timeAdditionalNext * 60 * 1000;
                            break;
                        case 3:
                            timeAdditionalNext = session.getAdditionalTimeAsr();
                            timeAdditionalNextMillis = timeAdditionalNext * 60 * 1000;
                            break;
                        case 5:
                            timeAdditionalNext = session.getAdditionalTimeMaghreb();
                            timeAdditionalNextMillis = timeAdditionalNext * 60 * 1000;
                            break;
                        case 6:
                            timeAdditionalNext = session.getAdditionalTimeIsha();
                            timeAdditionalNextMillis = timeAdditionalNext * 60 * 1000;
                            break;
                    }

                    // The window runs from the adjusted start prayer to the adjusted next prayer,
                    // inclusive at both ends. Each endpoint is the clock time plus setting
                    // minutes, the offset and session minutes. Each GetAzanSettingsMain code must
                    // return at least one row, because get(0) is called without a size check. The
                    // loop does not stop on a match, and adjacent windows share an endpoint. So at
                    // exactly the adjusted Dhuhr time, both (1,2) and (2,3) match, and the later
                    // match leaves nextPrayerIndex at 3.
                    if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) >= LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":" + "00") + db.GetAzanSettingsMain(loopCurrentSetting).get(0).getTimeAdditional() * 60 * 1000 + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000) + timeAdditional
                            && LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) <= LoadingRequest.getCurrentTime1(prayerTimes.get(nextPrayer) + ":" + "00") + db.GetAzanSettingsMain(loopNextSetting).get(0).getTimeAdditional() * 60 * 1000 + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000) + timeAdditionalNextMillis) {
                        nextPrayerIndex = nextPrayer;
                    }
                }
                // If no window matched by the time the loop reaches index 6, the time lies after
                // Isha or before Fajr, so Fajr (index 0) is taken as next. This fallback only runs
                // when the list has an index 6.
                if (i == 6 && nextPrayerIndex == -1) {
                    nextPrayerIndex = 0;
                }
            }
        }
        // Night branch: the time lies outside every daytime window, so Fajr is compared with Isha
        // across midnight.
        if (nextPrayerIndex == 0) {
            String prayerNam = prayerTimes.get(0) + ":00";
            // Format code 1 is passed here instead of the session's format, because these strings
            // are joined with dates and parsed again below.
            String prayer = LoadingRequest.getAddTimeValue(prayerNam, (db.GetAzanSettingsMain(1).get(0).getTimeAdditional() + session.getAdditionalTimeFajer()) * 60 * 1000 + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), 1);
            String ishaTime = LoadingRequest.getAddTimeValue(prayerTimes.get(6) + ":00", (db.GetAzanSettingsMain(5).get(0).getTimeAdditional() + session.getAdditionalTimeIsha()) * 60 * 1000 + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), 1);


            boolean preIshaDay = false;
            // True when the current time is at or before today's adjusted Fajr, meaning after
            // midnight; false means the evening after Isha.
            preIshaDay = LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) <= LoadingRequest.getCurrentTime1(prayer + ":" + "00");


            if (!preIshaDay) {
                // Evening case: the reference span runs from today's Isha to tomorrow's Fajr, and
                // timeDifference runs from now to tomorrow's Fajr.
                long diffPreAndIsha = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + ishaTime + ":" + "00", LoadingRequest.getTomorrowDate() + " " + prayer + ":" + "00");

                timeDifference = LoadingRequest.getDifferentBetweenTwoTimes(StringUtils.appendCurrentDateTime(new StringBuilder(), " "), LoadingRequest.getTomorrowDate() + " " + prayer + ":" + "00");


                // Example: Isha 20:00 and Fajr 04:00 give an 8-hour span with a half of 4 hours.
                // At 23:00, 5 hours remain, which is not under 4, so "+" is chosen and the time
                // since Isha is stored.
                if (Math.abs(timeDifference) < Math.abs(diffPreAndIsha / 2.0)) {
                    timeDifference = LoadingRequest.getDifferentBetweenTwoTimes(StringUtils.appendCurrentDateTime(new StringBuilder(), " "), LoadingRequest.getTomorrowDate() + " " + prayer + ":" + "00");
                    UpdateUIAzan(nextPrayerIndex, "-", views, context);
                } else {
                    timeDifference = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + ishaTime + ":" + "00", LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime());
                    UpdateUIAzan(nextPrayerIndex, "+", views, context);
                }
            } else {

                // Morning case: Fajr and yesterday's Isha go to appendDateDifference for the
                // reference span, and Fajr and the current date-time for the remaining span.
                long diffPreAndIsha = StringUtils.appendDateDifference(new StringBuilder(), " ", prayer, ":00", LoadingRequest.getYesterdayDate() + " " + ishaTime + ":" + "00");
                timeDifference = StringUtils.appendDateDifference(new StringBuilder(), " ", prayer, ":00", StringUtils.appendCurrentDateTime(new StringBuilder(), " "));
                // Here a tie at exactly half counts as nearer Fajr ("-"), while the evening branch
                // uses a strict comparison and picks "+" on a tie.
                if (Math.abs(timeDifference) <= Math.abs(diffPreAndIsha / 2.0)) {
                    timeDifference = StringUtils.appendDateDifference(new StringBuilder(), " ", prayer, ":00", StringUtils.appendCurrentDateTime(new StringBuilder(), " "));
                    UpdateUIAzan(nextPrayerIndex, "-", views, context);
                } else {
                    // Elapsed time is measured from yesterday's Isha, because today's Isha has not
                    // come yet.
                    timeDifference = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getYesterdayDate() + " " + ishaTime + ":" + "00", LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime());
                    UpdateUIAzan(nextPrayerIndex, "+", views, context);
                }


            }
        } else {
            // Mirrors the pairs from the loop: the prayer before Maghrib (index 5) is Asr (index
            // 3), and for the others it is the previous index.
            int currentPrayerIndex = nextPrayerIndex == 5 ? nextPrayerIndex - 2 : nextPrayerIndex - 1;

            /////////////////////////////////////////////////
            if (currentPrayerIndex == 0) { //fagar
                currentSettingCode = 1;
            }
            if (currentPrayerIndex == 1) { //Sunrise
                currentSettingCode = 6;
            }
            if (currentPrayerIndex == 2) { //duhr
                currentSettingCode = 2;
            }
            if (currentPrayerIndex == 3) { //Asr
                currentSettingCode = 3;
            }
            if (currentPrayerIndex == 5) { //Maghrb
                currentSettingCode = 4;
            }
            if (currentPrayerIndex == 6) { //Isha
                currentSettingCode = 5;
            }
            /////////////////////////////////////////////////
            if (nextPrayerIndex == 1) { //Sunrise
                // There is no Fajr case, because nextPrayerIndex 0 is handled by the night branch
                // above.
                nextSettingCode = 6;
            }
            if (nextPrayerIndex == 2) { // duhr
                nextSettingCode = 2;
            }
            if (nextPrayerIndex == 3) { //Asr
                nextSettingCode = 3;
            }
            if (nextPrayerIndex == 5) { //Maghrb
                nextSettingCode = 4;
            }
            if (nextPrayerIndex == 6) { //Isha
                nextSettingCode = 5;
            }

            ///////////////////////////////////////////////////
            // additional minutes of the current and the next prayer
            long timeAdditionalCurrent = 0, timeAdditionalNext = 0;
            switch (currentPrayerIndex) {
                case 0:
                    timeAdditionalCurrent = session.getAdditionalTimeFajer();
                    break;
                case 1:
                    timeAdditionalCurrent = session.getAdditionalTimeSunrise();
                    break;
                case 2:
                    timeAdditionalCurrent = session.getAdditionalTimeDuhor();
                    break;
                case 3:
                    timeAdditionalCurrent = session.getAdditionalTimeAsr();
                    break;
                case 5:
                    timeAdditionalCurrent = session.getAdditionalTimeMaghreb();
                    break;
                case 6:
                    timeAdditionalCurrent = session.getAdditionalTimeIsha();
                    break;
            }

            switch (nextPrayerIndex) {
                case 0:
                    timeAdditionalNext = session.getAdditionalTimeFajer();
                    break;
                case 1:
                    timeAdditionalNext = session.getAdditionalTimeSunrise();
                    break;
                case 2:
                    timeAdditionalNext = session.getAdditionalTimeDuhor();
                    break;
                case 3:
                    timeAdditionalNext = session.getAdditionalTimeAsr();
                    break;
                case 5:
                    timeAdditionalNext = session.getAdditionalTimeMaghreb();
                    break;
                case 6:
                    timeAdditionalNext = session.getAdditionalTimeIsha();
                    break;
            }

            /////////////////////////////////////////////////////////////////////////////////

            String prayer = LoadingRequest.getAddTimeValue(prayerTimes.get(currentPrayerIndex) + ":00", (db.GetAzanSettingsMain(currentSettingCode).get(0).getTimeAdditional() + timeAdditionalCurrent) * 60L * 1000L + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), 1);
            // In this branch ishaTime holds the adjusted next prayer time and prayer holds the
            // adjusted current prayer time, both in format code 1 so they can be joined with
            // today's date.
            String ishaTime = LoadingRequest.getAddTimeValue(prayerTimes.get(nextPrayerIndex) + ":00", (db.GetAzanSettingsMain(nextSettingCode).get(0).getTimeAdditional() + timeAdditionalNext) * 60L * 1000L + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000), 1);
            // Reference span between the current and next prayer, and the remaining span from now
            // to the next prayer, both anchored on today's date.
            long diffPreAndIsha = StringUtils.appendDateDifference(new StringBuilder(), " ", ishaTime, ":00", LoadingRequest.getCurrentDate() + " " + prayer + ":00");
            timeDifference = StringUtils.appendDateDifference(new StringBuilder(), " ", ishaTime, ":00", StringUtils.appendCurrentDateTime(new StringBuilder(), " "));
            Log.e("testTimes", prayerTimes.get(currentPrayerIndex) + " ||| " + prayerTimes.get(nextPrayerIndex) + " ||| " + prayer + " ||| " + ishaTime + " ||| " + nextPrayerIndex);
            // Example: Dhuhr 12:00 and Asr 15:30 give a 3.5-hour span with a half of 1.75 hours.
            // At 14:00, 1.5 hours remain, so "-" is chosen. At 13:00, 2.5 hours remain, so "+" is
            // chosen and 1 hour has elapsed since Dhuhr.
            if (Math.abs(timeDifference) <= Math.abs(diffPreAndIsha / 2.0)) {
                timeDifference = StringUtils.appendDateDifference(new StringBuilder(), " ", ishaTime, ":00", StringUtils.appendCurrentDateTime(new StringBuilder(), " "));
                UpdateUIAzan(nextPrayerIndex, "-", views, context);
            } else {
                // The "+" span is measured from today's current prayer time to now.
                timeDifference = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + prayer + ":00", LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime());
                UpdateUIAzan(nextPrayerIndex, "+", views, context);
            }


        }
    }

    /**
     * Renders the chosen prayer. It writes that prayer's adjusted time, name and image, and sets
     * the row backgrounds. It is always given the next prayer's index, in both "-" and "+" modes.
     * Index 4 or any unmapped value leaves SalaIndex at -1 and skips every case below.
     */
    public void UpdateUIAzan(int prayerIndex, String isAddOrSubtr, RemoteViews views, Context context) {
        int SalaIndex = -1;
        long sessionMinutes = 0;
        switch (prayerIndex) {
            case 0:
                SalaIndex = 1;
                sessionMinutes = session.getAdditionalTimeFajer();
                break;
            case 1:
                SalaIndex = 6;
                sessionMinutes = session.getAdditionalTimeSunrise();
                break;
            case 2:
                SalaIndex = 2;
                sessionMinutes = session.getAdditionalTimeDuhor();
                break;
            case 3:
                SalaIndex = 3;
                sessionMinutes = session.getAdditionalTimeAsr();
                break;
            case 5:
                SalaIndex = 4;
                sessionMinutes = session.getAdditionalTimeMaghreb();
                break;
            case 6:
                SalaIndex = 5;
                sessionMinutes = session.getAdditionalTimeIsha();
                break;
        }
        // Reloads prayerTimes and overwrites the field, so the time shown here comes from a fresh
        // calculation, not from the list AzanActions compared.
        prayerTimes = PrayTimeCalculation.PrayerTimeList(context);
        DBUtili db = DBUtili.getInstance(MyApplication.getInstance());
        db.openDB();
        List<AzanSettings> azanSettingsList = db.GetAzanSettingsMain(SalaIndex);
        long additional = 0;
        // With no settings row, additional stays 0 and the session minutes are left out, the same
        // as in getPrayerDetails.
        if (azanSettingsList.size() > 0) {
            // The azan-setting minutes, the per-prayer session minutes used in getPrayerDetails
            // and the offset below are added here.
            additional = (azanSettingsList.get(0).getTimeAdditional() + sessionMinutes) * 60 * 1000;
        }

        // DiffCurrentWithSalaTime receives the prayer's adjusted clock time in the session's
        // format, not a countdown; timeDifference is not used here.
        String s = LoadingRequest.getAddTimeValue(prayerTimes.get(prayerIndex) + ":00", additional + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000)
                , session.getPrayerTimeFormat());

        views.setTextViewText(R.id.DiffCurrentWithSalaTime, s);
        // Every row is reset to the white border first, so the switch below can highlight at most
        // one row.
        views.setInt(R.id.LayFajer, "setBackgroundResource", R.drawable.border_button_white);

        views.setInt(R.id.LaySunrise, "setBackgroundResource", R.drawable.border_button_white);


        views.setInt(R.id.LayDhuhr, "setBackgroundResource", R.drawable.border_button_white);


        views.setInt(R.id.LayAsr, "setBackgroundResource", R.drawable.border_button_white);

        views.setInt(R.id.LatMaghrib, "setBackgroundResource", R.drawable.border_button_white);


        views.setInt(R.id.LayIsha, "setBackgroundResource", R.drawable.border_button_white);


        // In "-" mode the given prayer's row gets the transparent-content border. In "+" mode the
        // previous row is set to the same white border it already has from the reset above, so
        // only "-" changes any background.
        switch (prayerIndex) {
            case 0:
                if (isAddOrSubtr.equalsIgnoreCase("+")) {
                    views.setInt(R.id.LayIsha, "setBackgroundResource", R.drawable.border_button_white);

                } else {
                    views.setInt(R.id.LayFajer, "setBackgroundResource", R.drawable.border_app_widght_content_trans);

                }

                views.setTextViewText(R.id.CurentSalaName, context.getString(R.string.fajr));
                views.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_fajer);

                break;
            case 1:
                if (isAddOrSubtr.equalsIgnoreCase("+")) {
                    views.setInt(R.id.LayFajer, "setBackgroundResource", R.drawable.border_button_white);

                } else {
                    views.setInt(R.id.LaySunrise, "setBackgroundResource", R.drawable.border_app_widght_content_trans);

                }
                views.setTextViewText(R.id.CurentSalaName, context.getString(R.string.sunrise));
                views.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_sunrise);
                break;
            case 2:
                if (isAddOrSubtr.equalsIgnoreCase("+")) {
                    views.setInt(R.id.LaySunrise, "setBackgroundResource", R.drawable.border_button_white);

                } else {
                    views.setInt(R.id.LayDhuhr, "setBackgroundResource", R.drawable.border_app_widght_content_trans);

                }

                views.setTextViewText(R.id.CurentSalaName, context.getString(R.string.dhuhr));
                views.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_duhor);

                break;
            case 3:
                if (isAddOrSubtr.equalsIgnoreCase("+")) {
                    views.setInt(R.id.LayDhuhr, "setBackgroundResource", R.drawable.border_button_white);

                } else {
                    views.setInt(R.id.LayAsr, "setBackgroundResource", R.drawable.border_app_widght_content_trans);

                }

                views.setTextViewText(R.id.CurentSalaName, context.getString(R.string.asr));
                views.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_asr);

                break;

            case 5:
                if (isAddOrSubtr.equalsIgnoreCase("+")) {
                    views.setInt(R.id.LayAsr, "setBackgroundResource", R.drawable.border_button_white);

                } else {
                    views.setInt(R.id.LatMaghrib, "setBackgroundResource", R.drawable.border_app_widght_content_trans);

                }

                views.setTextViewText(R.id.CurentSalaName, context.getString(R.string.maghrib));
                views.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_maghrib);

                break;

            case 6:
                if (isAddOrSubtr.equalsIgnoreCase("+")) {
                    views.setInt(R.id.LatMaghrib, "setBackgroundResource", R.drawable.border_button_white);

                } else {
                    views.setInt(R.id.LayIsha, "setBackgroundResource", R.drawable.border_app_widght_content_trans);

                }

                views.setTextViewText(R.id.CurentSalaName, context.getString(R.string.ishaa));
                views.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_isha);

                break;
        }
    }


    /**
     * Builds a broadcast to this provider carrying ACTION_APPWIDGET_UPDATE.
     * AppWidgetProvider.onReceive turns that broadcast into an onUpdate call for the ids in the
     * extra.
     */
    public PendingIntent getPendingSelfIntent(Context context) {


        Intent intent = new Intent(context, MumAppWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // All current ids of this provider are collected when the intent is built.
        // FLAG_UPDATE_CURRENT replaces the extras of the existing request-205 PendingIntent with
        // this list.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, MumAppWidgetProvider.class)));
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE only exists from API 23, so older releases get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent= PendingIntent
                    .getBroadcast(context.getApplicationContext(), 205,
                            intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            pendingIntent= PendingIntent
                    .getBroadcast(context.getApplicationContext(), 205,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT );
        }
        return pendingIntent;

    }


    /**
     * The superclass dispatches update, delete and similar broadcasts to the matching callbacks,
     * so removing this call would stop onUpdate from running. Every broadcast is logged with the
     * "onUpdate" text.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Log.e("MumAppWidgetProvider", "onUpdate");

    }


    /**
     * Opens HomeActivity with an "Id" extra that identifies the tapped button; the request codes
     * used are 1122 through 1177.
     */
    public PendingIntent getActionWidght(Context context, int Id) {
        Intent intent_Id = new Intent(context, HomeActivity.class);
        intent_Id.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_Id.putExtra("Id", Id);
        PendingIntent pendingIntent = null;
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
            // The Id doubles as the request code. PendingIntents whose intents differ only in
            // extras are treated as the same one, so a shared code would let FLAG_UPDATE_CURRENT
            // overwrite every button with the last Id.
            pendingIntent=  PendingIntent.getActivity(context, Id, intent_Id, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            pendingIntent=PendingIntent.getActivity(context, Id, intent_Id, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }


    /**
     * Opens the splash screen from the Home button, using its own request code of 1463.
     */
    public PendingIntent getActionSplash(Context context) {
        Intent intent_Id = new Intent(context, Splash_Activity.class);
        // NEW_TASK is needed to start an activity from outside an activity; CLEAR_TASK clears the
        // existing task first, so the app starts fresh.
        intent_Id.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(context, 1463, intent_Id, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 1463, intent_Id, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

}
