/*
 * Drives a home-screen widget that shows the day's prayer times, the Hijri and Gregorian dates,
 * and which prayer is current or coming. On each update, onUpdate builds a RemoteViews and calls
 * getPrayerDetails, which loads the shared prayerTimes list and fills the time labels. It then
 * calls AzanActions, which scans that same list for the window holding the current time and hands
 * the result to UpdateUIAzan to highlight a row and show the upcoming prayer. Every displayed or
 * compared time is shifted by the azan-settings minutes for that prayer, the session's minutes for
 * that prayer, and session.getCountTimeChange() whole hours. The session field must be assigned,
 * as onUpdate does, before the other methods run; click handlers either rebroadcast an update to
 * this provider or open HomeActivity.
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

/**
 * Implementation of App Widget functionality.
 */
public class MumAppWidgetProviderMini extends AppWidgetProvider {
    /**
     * Times as strings, each parsed only after ":00" is appended. Index 4 is skipped everywhere,
     * and indices 0, 1, 2, 3, 5 and 6 are paired with azan-settings types 1, 6, 2, 3, 4 and 5.
     * Both getPrayerDetails and UpdateUIAzan reload it.
     */
    public ArrayList<String> prayerTimes = new ArrayList<String>();
    /**
     * nextPrayerIndex is reset to -1 at the start of AzanActions and ends as the list index of the
     * upcoming prayer. The two type fields hold the azan-settings types of the window being tested
     * during the scan.
     */
    public int nextPrayerIndex = -1, currentPrayerType, nextPrayerType;
    /**
     * Span from LoadingRequest.getDifferentBetweenTwoTimes, measured either until the next prayer
     * (sign "-") or since the previous one (sign "+").
     */
    public long timeToNextPrayer = 0;
    /**
     * Assigned only in onUpdate. Every other method reads it without a null check, so they rely on
     * onUpdate having run first on this instance.
     */
    public SessionApp session;
    /**
     * Azan-settings types for the previous and next prayer in the non-Fajr branch of AzanActions.
     * They are not reset between calls, so a switch with no matching case keeps the earlier value.
     */
    public int currentAzanSetting = 0,nextAzanSetting = 0;

    /**
     * Decides which prayer comes next and whether to show a countdown or the time elapsed, then
     * delegates to UpdateUIAzan. It tests the index pairs (0,1), (1,2), (2,3), (3,5) and (5,6) for
     * one whose shifted times bracket now. If none matches, Fajr (0) is next and the night window
     * from Isha is used. In both cases the sign comes from comparing the time left with half the
     * window.
     */
    public void AzanActions(RemoteViews updateViews,Context context) {
        DBUtili dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        dbUtil.openDB();
        // Reset so that the fallback at index 6 can tell whether any window matched during this
        // call.
        nextPrayerIndex = -1;
        if ((prayerTimes != null) && (prayerTimes.size() > 0)) {
            for (int kl = 0; kl < prayerTimes.size(); kl++) {
                // Only 0, 1, 2, 3 and 5 start a window. Index 6 has no following entry, and index
                // 4 is left out of every pair.
                if (kl <= 5 && kl != 4) { // Fajrh, Sunrise, Dhuh, Asr ,Maghrib,Isha

                    // End of the window, skipping 4. For example, kl 3 gives 5, kl 2 gives 3 and
                    // kl 5 gives 6.
                    int ndx = kl == 3 ? kl + 2 : kl + 1;
                    // prayer list index -> azan settings type
                    switch (kl) {
                        case 0:
                            currentPrayerType = 1;
                            break;
                        case 1:
                            currentPrayerType = 6;
                            break;
                        case 2:
                            currentPrayerType = 2;
                            break;
                        case 3:
                            currentPrayerType = 3;
                            break;
                        case 5:
                            currentPrayerType = 4;
                            break;
                        case 6:
                            currentPrayerType = 5;
                            break;

                    }
                    switch (ndx) {
                        case 0:
                            nextPrayerType = 1;
                            break;
                        case 1:
                            nextPrayerType = 6;
                            break;
                        case 2:
                            nextPrayerType = 2;
                            break;
                        case 3:
                            nextPrayerType = 3;
                            break;
                        case 5:
                            nextPrayerType = 4;
                            break;
                        case 6:
                            nextPrayerType = 5;
                            break;

                    }
                    // Session extra minutes for the window's start prayer, converted to
                    // milliseconds right away. The later non-Fajr branch instead keeps minutes
                    // until its final sum.
                    long addCurrent = 0;
                    switch (kl) {
                        case 0:
                            addCurrent = session.getAdditionalTimeFajer() * 60 * 1000;
                            break;
                        case 1:
                            addCurrent = session.getAdditionalTimeSunrise() * 60 * 1000;
                            break;
                        case 2:
                            addCurrent = session.getAdditionalTimeDuhor() * 60 * 1000;
                            break;
                        case 3:
                            addCurrent = session.getAdditionalTimeAsr() * 60 * 1000;
                            break;
                        case 5:
                            addCurrent = session.getAdditionalTimeMaghreb() * 60 * 1000;
                            break;
                        case 6:
                            addCurrent = session.getAdditionalTimeIsha() * 60 * 1000;
                            break;
                    }
                    long addNext = 0;
                    switch (ndx) {
                        case 0:
                            addNext = session.getAdditionalTimeFajer() * 60 * 1000;
                            break;
                        case 1:
                            addNext = session.getAdditionalTimeSunrise() * 60 * 1000;
                            break;
                        case 2:
                            addNext = session.getAdditionalTimeDuhor() * 60 * 1000;
                            break;
                        case 3:
                            addNext = session.getAdditionalTimeAsr() * 60 * 1000;
                            break;
                        case 5:
                            addNext = session.getAdditionalTimeMaghreb() * 60 * 1000;
                            break;
                        case 6:
                            addNext = session.getAdditionalTimeIsha() * 60 * 1000;
                            break;
                    }

                    // Matches when start+offset <= now <= end+offset, inclusive at both ends. Each
                    // offset is azan-settings minutes times 60000, plus session minutes times
                    // 60000, plus getCountTimeChange hours times 3600000. Example: settings 2,
                    // session 3 and shift 1 give 120000 + 180000 + 3600000 = 3900000 ms, so the
                    // bound moves 65 minutes later. Each azan type needs at least one settings
                    // row, because element 0 is read directly.
                    if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) >=
                            (LoadingRequest.getCurrentTime1(prayerTimes.get(kl) + ":00") + (60 * dbUtil.GetAzanSettingsMain(currentPrayerType).get(0).getTimeAdditional() * 1000) + (60 * 60 * 1000 * session.getCountTimeChange()) + addCurrent)
                        && LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime())
                            <= (LoadingRequest.getCurrentTime1(prayerTimes.get(ndx) + ":00") + (60 * dbUtil.GetAzanSettingsMain(nextPrayerType).get(0).getTimeAdditional() * 1000) + (60 * 60 * 1000 * session.getCountTimeChange()) + addNext)) {
                        // The loop does not break, so a later matching window overwrites an
                        // earlier one. Exactly at the shifted Dhuhr instant, both (1,2) and (2,3)
                        // match, and 3 is kept.
                        nextPrayerIndex = ndx;
                    }
                }
                // Runs at kl 6 even though index 6 starts no window. No match by then means the
                // time is after Isha or before Fajr, so Fajr is next. This needs the list to hold
                // at least seven entries.
                if (kl == 6 && nextPrayerIndex == -1) {
                    nextPrayerIndex = 0;
                }
            }
        }

        // Night case: the window runs from Isha (index 6) to Fajr and crosses midnight. Dates are
        // attached below to pick yesterday, today or tomorrow.
        if (nextPrayerIndex == 0) {//next is fajer
            String fajer = prayerTimes.get(0)+":00";
            String Isha = prayerTimes.get(6)+":00";
            // Seconds first, then milliseconds on the next line. For example, (2 + 3) * 60 = 300
            // s, which becomes 300000 ms before the hour shift is added.
            int addcurr_togtime_fajer = (dbUtil.GetAzanSettingsMain(1).get(0).getTimeAdditional() + session.getAdditionalTimeFajer()) * 60;
            long add_cur_fajer=addcurr_togtime_fajer * 1000;
            long Fajr_total =add_cur_fajer+(60*1000*60*session.getCountTimeChange());
            int addcurr_togtime_isha = (dbUtil.GetAzanSettingsMain(5).get(0).getTimeAdditional() + session.getAdditionalTimeIsha()) * 60;
            long add_cur_isha=addcurr_togtime_isha * 1000;
            long Isha_total =add_cur_isha+(60*1000*60*session.getCountTimeChange());

            // These pass a fixed format argument of 1 rather than session.getPrayerTimeFormat() as
            // the display code does. The results are parsed again after ":00" is appended.
            String fajerWithOffset = LoadingRequest.getAddTimeValue(fajer,  Fajr_total,1);
            String IshaWithOffset = LoadingRequest.getAddTimeValue(Isha,  Isha_total,1);

            // If now is at or before today's shifted Fajr, the night began at yesterday's Isha.
            // Otherwise it began at today's Isha and ends at tomorrow's Fajr.
            if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) <=
                    LoadingRequest.getCurrentTime1(fajerWithOffset+":00")) {
                // before today's fajr: measure from yesterday's isha
                String current_date_isha = LoadingRequest.getYesterdayDate() + " " + IshaWithOffset + ":00";
                String current_date_fajer = LoadingRequest.getCurrentDate() + " " + fajerWithOffset + ":00";
                // Length of the night window, from yesterday's shifted Isha to today's shifted
                // Fajr.
                long difference = LoadingRequest.getDifferentBetweenTwoTimes(current_date_isha, current_date_fajer);
                String current_date_current_time = LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime();
                long remaining = LoadingRequest.getDifferentBetweenTwoTimes(current_date_current_time, current_date_fajer);

                // Math.abs makes the test independent of the sign of the differences. Example:
                // Isha 20:00 and Fajr 04:00 give an 8 h night. At 01:00, 3 h remain and 3 <= 4, so
                // "-" with a countdown to Fajr. At 22:00, 6 h remain and 6 > 4, so "+" with the
                // time since Isha.
                boolean half = Math.abs(remaining) <= Math.abs(difference / 2.0);
                if (half) {
                    timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime(), current_date_fajer);
                    UpdateUIAzan(nextPrayerIndex, "-", updateViews,context);

                } else {
                    // First half of the night: the shown span is the time elapsed since
                    // yesterday's Isha.
                    timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(current_date_isha, LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime());
                    UpdateUIAzan(nextPrayerIndex, "+", updateViews,context);

                }

            } else {
                // after today's isha: measure to tomorrow's fajr
                String current_date_fajer = LoadingRequest.getTomorrowDate() + " " + fajerWithOffset + ":00";
                String current_date_current_time = LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime();
                // Night length measured from today's shifted Isha to tomorrow's shifted Fajr.
                long difference = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + IshaWithOffset + ":00", current_date_fajer);
                long remaining = LoadingRequest.getDifferentBetweenTwoTimes(current_date_current_time, current_date_fajer);

                // This branch uses a strict < while the before-Fajr branch uses <=. So at the
                // exact midpoint this branch gives "+" and the other gives "-".
                boolean half = Math.abs(remaining) < Math.abs(difference / 2.0);
                if (half) {
                    timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime(), current_date_fajer);
                    UpdateUIAzan(nextPrayerIndex, "-", updateViews,context);

                } else {
                    // Elapsed time since today's shifted Isha, used for the "+" display.
                    timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + IshaWithOffset + ":00", LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime());
                    UpdateUIAzan(nextPrayerIndex, "+", updateViews,context);

                }
            }
        } else {
            // Index of the prayer before the upcoming one, skipping 4. Next 5 gives 3, next 2
            // gives 1 and next 6 gives 5.
            int salaType = (nextPrayerIndex == 5) ? (nextPrayerIndex-2) : (nextPrayerIndex-1);
            // Maps that previous index to its azan-settings type, using the same pairing as the
            // prayerTimes field.
            switch (salaType) {
                case 0:
                {
                    currentAzanSetting = 1;
                    break;
                }
                case 1:
                {
                    currentAzanSetting=6;
                    break;
                }
                case 2:
                {
                    currentAzanSetting = 2;
                    break;
                }
                case 3:
                {
                    currentAzanSetting = 3;
                    break;
                }
                case 5:
                {
                    currentAzanSetting = 4;
                    break;
                }
                case 6:
                {
                    currentAzanSetting = 5;
                    break;
                }
            }
            // Has no case 0 because this branch runs only when Fajr is not the next prayer.
            switch (nextPrayerIndex) {
                case 1: {
                    nextAzanSetting = 6;
                    break;
                }
                case 2: {
                    nextAzanSetting = 2;
                    break;
                }
                case 3: {
                    nextAzanSetting = 3;
                    break;
                }
                case 5: {
                    nextAzanSetting = 4;
                    break;
                }
                case 6: {
                    nextAzanSetting = 5;
                    break;
                }
            }

            // Kept in minutes, not milliseconds. It is added to the settings minutes and converted
            // once below.
            long current_add = 0;
            switch (salaType) {
                case 0:
                {
                    current_add = session.getAdditionalTimeFajer();
                    break;
                }
                case 1:
                {
                    current_add = session.getAdditionalTimeSunrise();
                    break;
                }
                case 2:
                {
                    current_add = session.getAdditionalTimeDuhor();
                    break;
                }
                case 3:
                {
                    current_add = session.getAdditionalTimeAsr();
                    break;
                }
                case 5:
                {
                    current_add = session.getAdditionalTimeMaghreb();
                    break;
                }
                case 6:
                {
                    current_add = session.getAdditionalTimeIsha();
                    break;
                }
            }
            long addNextValue = 0;
            switch (nextPrayerIndex) {
                case 0:
                {
                    addNextValue = session.getAdditionalTimeFajer();
                    break;
                }
                case 1:
                {
                    addNextValue = session.getAdditionalTimeSunrise();
                    break;
                }
                case 2:
                {
                    addNextValue = session.getAdditionalTimeDuhor();
                    break;
                }
                case 3:
                {
                    addNextValue = session.getAdditionalTimeAsr();
                    break;
                }
                case 5:
                {
                    addNextValue = session.getAdditionalTimeMaghreb();
                    break;
                }
                case 6:
                {
                    addNextValue = session.getAdditionalTimeIsha();
                    break;
                }
            }

            long current=0;
            long current_add_azan_setting = dbUtil.GetAzanSettingsMain(currentAzanSetting).get(0).getTimeAdditional();
            // Computed as (settings minutes + session minutes) * 60000 + hours * 3600000. For
            // example, settings 0, session 5 and shift 0 give 300000 ms.
            current= ((current_add_azan_setting+current_add)*60*1000)+(60 * 60 * 1000 * session.getCountTimeChange());
            long next=0;
            long next_add_azan_setting = dbUtil.GetAzanSettingsMain(nextAzanSetting).get(0).getTimeAdditional();
            next= ((next_add_azan_setting+addNextValue)*60*1000)+(60 * 60 * 1000 * session.getCountTimeChange());

            // salaType and nextPrayerIndex index the list directly, so both must be valid
            // positions.
            String cuTime = prayerTimes.get(salaType)+":00";
            String nexTime = prayerTimes.get(nextPrayerIndex)+":00";

            String cuTimeWithOffset = LoadingRequest.getAddTimeValue(cuTime, current,1);
            String nexTimeWithOffset = LoadingRequest.getAddTimeValue(nexTime, next,1);

            // Both ends of the window are placed on today's date. The difference is the full
            // window length.
            long difference = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() +" "+cuTimeWithOffset + ":00", LoadingRequest.getCurrentDate() + " " + nexTimeWithOffset + ":00");
            long remaining = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime(), LoadingRequest.getCurrentDate() + " " + nexTimeWithOffset + ":00");


            // Logs the raw and shifted start and end times plus the chosen index, at error level
            // under the tag "testTimes".
            String testtime =prayerTimes.get(salaType)+" ||| "+prayerTimes.get(nextPrayerIndex)+" ||| "+cuTimeWithOffset+" ||| "+ nexTimeWithOffset +" ||| "+nextPrayerIndex;
            Log.e("testTimes",testtime);

            // Same halfway rule as the night case. In the second half of the window it counts down
            // to the next prayer ("-"); in the first half it shows the time since the previous one
            // ("+"). Example: 12:00 to 15:30 is 3.5 h; at 14:00, 1.5 h remain and 1.5 <= 1.75, so
            // "-".
            boolean half = Math.abs(remaining) <= Math.abs((difference / 2.0));
            if (half) {
                timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime(), LoadingRequest.getCurrentDate() + " " + nexTimeWithOffset + ":00");
                UpdateUIAzan(nextPrayerIndex, "-", updateViews,context);

            } else {
                timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + cuTimeWithOffset + ":00", LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime());
                UpdateUIAzan(nextPrayerIndex, "+", updateViews,context);

            }
        }
    }


    /**
     * Renders the result of AzanActions, which always passes the upcoming prayer as index and "+"
     * or "-" as sign. The large time label always shows the upcoming prayer's shifted time in the
     * user's format, whatever the sign. The sign only picks which row changes border.
     */
    public void UpdateUIAzan(int index, String sign, RemoteViews updateViews,Context context) {
        int p_type;
        // Same index-to-type pairing as in AzanActions. Any other index, including 4, gives -1.
        switch (index) {
            case 0: {
                p_type = 1;
                break;
            }
            case 1: {
                p_type = 6;
                break;
            }
            case 2: {
                p_type = 2;
                break;
            }
            case 3: {
                p_type = 3;
                break;
            }
            case 5: {
                p_type = 4;
                break;
            }
            case 6: {
                p_type = 5;
                break;
            }
            default: {
                p_type = -1;
                break;
            }
        }
        // Reloads the shared list, replacing what AzanActions scanned. Every call from AzanActions
        // is that method's final step, so the scan has already finished.
        prayerTimes=PrayTimeCalculation.PrayerTimeList(context);

        DBUtili dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        dbUtil.openDB();
        List<AzanSettings> Azans = dbUtil.GetAzanSettingsMain(p_type);

        long ext_1 = 0;
        // Index 4 or any unknown index adds no session minutes.
        long addPrayer = index == 0 ? session.getAdditionalTimeFajer() : index == 1 ? session.getAdditionalTimeSunrise()
                : index == 2 ? session.getAdditionalTimeDuhor() : index == 3 ? session.getAdditionalTimeAsr()
                : index == 5 ? session.getAdditionalTimeMaghreb() : index == 6 ? session.getAdditionalTimeIsha() : 0;
        // With no settings row for p_type, ext_1 stays 0. That drops the session minutes as well,
        // while the hour shift below still applies.
        if (Azans.size() > 0) ext_1 = (60 * 1000 * Azans.get(0).getTimeAdditional()) + (60 * 1000 * addPrayer);
        String TimeAZ = prayerTimes.get(index)+":00";
        long cattime = (60 * 60 * 1000 * session.getCountTimeChange());
        // Formatted with the user's chosen prayer-time format, because this string is only
        // displayed and not parsed again.
        String timeAdd = LoadingRequest.getAddTimeValue(TimeAZ, ext_1+cattime, session.getPrayerTimeFormat());
        updateViews.setTextViewText(R.id.DiffCurrentWithSalaTime, timeAdd);
        // All six rows are reset first, so after the switch below at most one row carries the
        // transparent-content border.
        updateViews.setInt(R.id.LayFajer,"setBackgroundResource",R.drawable.border_button_white);
        updateViews.setInt(R.id.LaySunrise,"setBackgroundResource",R.drawable.border_button_white);
        updateViews.setInt(R.id.LayDhuhr,"setBackgroundResource",R.drawable.border_button_white);
        updateViews.setInt(R.id.LayAsr,"setBackgroundResource",R.drawable.border_button_white);
        updateViews.setInt(R.id.LatMaghrib,"setBackgroundResource",R.drawable.border_button_white);
        updateViews.setInt(R.id.LayIsha,"setBackgroundResource",R.drawable.border_button_white);

            // With "-", the upcoming prayer's row gets the transparent-content border. With "+",
            // the previous prayer's row is set to the white border, the same drawable every row
            // was just reset to. Every case also sets the upcoming prayer's name and icon. For
            // index 0 the previous row is Isha, wrapping around the day.
            switch (index) {
                case 1: {
                    if (sign.equalsIgnoreCase("+")) {
                        updateViews.setInt(R.id.LayFajer,"setBackgroundResource",R.drawable.border_button_white);
                    } else {
                        updateViews.setInt(R.id.LaySunrise,"setBackgroundResource",R.drawable.border_app_widght_content_trans);
                    }
                    updateViews.setTextViewText(R.id.CurentSalaName, context.getString(R.string.sunrise));
                    updateViews.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_sunrise);
                    break;
                }
                case 2: {
                    if (sign.equalsIgnoreCase("+")) {
                        updateViews.setInt(R.id.LaySunrise,"setBackgroundResource",R.drawable.border_button_white);
                    } else {
                        updateViews.setInt(R.id.LayDhuhr,"setBackgroundResource",R.drawable.border_app_widght_content_trans);
                    }
                    updateViews.setTextViewText(R.id.CurentSalaName, context.getString(R.string.dhuhr));
                    updateViews.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_duhor);
                    break;
                }
                case 3: {
                    if (sign.equalsIgnoreCase("+")) {
                        updateViews.setInt(R.id.LayDhuhr,"setBackgroundResource",R.drawable.border_button_white);
                    } else {
                        updateViews.setInt(R.id.LayAsr,"setBackgroundResource",R.drawable.border_app_widght_content_trans);
                    }
                    updateViews.setTextViewText(R.id.CurentSalaName, context.getString(R.string.asr));
                    updateViews.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_asr);
                    break;
                }
                case 5: {
                    if (sign.equalsIgnoreCase("+")) {
                        updateViews.setInt(R.id.LayAsr,"setBackgroundResource",R.drawable.border_button_white);
                    } else {
                        updateViews.setInt(R.id.LatMaghrib,"setBackgroundResource",R.drawable.border_app_widght_content_trans);
                    }
                    updateViews.setTextViewText(R.id.CurentSalaName, context.getString(R.string.maghrib));
                    updateViews.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_maghrib);
                    break;
                }
                case 6: {
                    if (sign.equalsIgnoreCase("+")) {
                        updateViews.setInt(R.id.LatMaghrib,"setBackgroundResource",R.drawable.border_button_white);
                    } else {
                        updateViews.setInt(R.id.LayIsha,"setBackgroundResource",R.drawable.border_app_widght_content_trans);
                    }
                    updateViews.setTextViewText(R.id.CurentSalaName, context.getString(R.string.ishaa));
                    updateViews.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_isha);
                    break;
                }
                case 0: {
                    if (sign.equalsIgnoreCase("+")) {
                        updateViews.setInt(R.id.LayIsha,"setBackgroundResource",R.drawable.border_button_white);
                    } else {
                        updateViews.setInt(R.id.LayFajer,"setBackgroundResource",R.drawable.border_app_widght_content_trans);
                    }
                    updateViews.setTextViewText(R.id.CurentSalaName,context.getString(R.string.fajr));
                    updateViews.setImageViewResource(R.id.SalaWidImg, R.drawable.wid_fajer);
                    break;
                }
            }
        }

/**
 * Opens HomeActivity carrying ntiid as the "Id" extra, which picks the screen it opens. The
 * request code is ntiid too: PendingIntent matching ignores extras, so buttons sharing one code
 * would share a single PendingIntent, and FLAG_UPDATE_CURRENT would keep only the last "Id".
 */
public PendingIntent getActionWidght(Context context, int  ntiid) {
    Intent intent = new Intent(context, HomeActivity.class);
    // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from outside an activity, as
    // from a widget click. CLEAR_TASK clears the existing task, so HomeActivity starts at the root
    // of a fresh one.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("Id",ntiid);

    // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
    // Android 12 and later require every PendingIntent to state its mutability.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return PendingIntent.getActivity(context, ntiid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    return PendingIntent.getActivity(context, ntiid, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
}

    /**
     * Builds the refresh button's PendingIntent: an ACTION_APPWIDGET_UPDATE broadcast to this
     * provider. It carries the ids of every widget of this provider as they stand when the intent
     * is built.
     */
    public PendingIntent getPendingSelfIntent(Context context) {
        // An explicit intent directed at the current class (the "self").
        Intent intent = new Intent(context, MumAppWidgetProviderMini.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, MumAppWidgetProviderMini.class)));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The fixed request code 205 gives one shared PendingIntent for this broadcast.
            // FLAG_UPDATE_CURRENT replaces its ids extra on each rebuild.
            return PendingIntent.getBroadcast(context.getApplicationContext(),
                    205, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getBroadcast(context.getApplicationContext(),
                205, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Fills the six time labels, each with the prayer's shifted time in the user's format. It also
     * loads the prayerTimes list that AzanActions scans, so it must run first.
     */
    public void getPrayerDetails(RemoteViews updateViews,Context context) {
        prayerTimes = PrayTimeCalculation.PrayerTimeList(context);
        DBUtili dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        dbUtil.openDB();
        // Visits every entry, but only indices 0, 1, 2, 3, 5 and 6 write a label. Index 4 and
        // anything past 6 are ignored.
        for (int i = 0; i < prayerTimes.size(); i++) {
            if (i == 0) {
                List<AzanSettings> Azans = dbUtil.GetAzanSettingsMain(1);
                long ext = 0;
                // With no settings row, ext stays 0, so the session minutes are dropped too. Only
                // the hour shift then applies.
                if (Azans.size() > 0) ext = ((60 * 1000 * Azans.get(0).getTimeAdditional())+(60 * 1000 * session.getAdditionalTimeFajer()));
                String timeWithAdd = LoadingRequest.getAddTimeValue(prayerTimes.get(i)+":00", ext+(60 * 60 * 1000 * session.getCountTimeChange()), session.getPrayerTimeFormat());
                updateViews.setTextViewText(R.id.fajrTime,timeWithAdd);
            }
            if (i == 1) {
                List<AzanSettings> Azans = dbUtil.GetAzanSettingsMain(6);
                long ext = 0;
                if (Azans.size() > 0) ext = ((60 * 1000 * Azans.get(0).getTimeAdditional()) + (60 * 1000 * session.getAdditionalTimeSunrise()));
                String timeWithAdd = LoadingRequest.getAddTimeValue(prayerTimes.get(i)+":00", ext+(60 * 60 * 1000 * session.getCountTimeChange()), session.getPrayerTimeFormat());
                updateViews.setTextViewText(R.id.SunriseTime,timeWithAdd);
            }
            if (i == 2) {
                List<AzanSettings> Azans = dbUtil.GetAzanSettingsMain(2);
                long ext = 0;
                if (Azans.size() > 0) ext = ((60 * 1000 * Azans.get(0).getTimeAdditional()) + (60 * 1000 * session.getAdditionalTimeDuhor()));
                String timeWithAdd = LoadingRequest.getAddTimeValue(prayerTimes.get(i)+":00", ext + (60 * 60 * 1000 * session.getCountTimeChange()), session.getPrayerTimeFormat());
                updateViews.setTextViewText(R.id.DhuhrTime,timeWithAdd);
            }
            if (i == 3) {
                List<AzanSettings> Azans = dbUtil.GetAzanSettingsMain(3);
                long ext = 0;
                if (Azans.size() > 0) ext = ((60 * 1000 * Azans.get(0).getTimeAdditional()) + (60 * 1000 * session.getAdditionalTimeAsr()));
                String timeWithAdd = LoadingRequest.getAddTimeValue(prayerTimes.get(i)+":00", ext+(60 * 60 * 1000 * session.getCountTimeChange()), session.getPrayerTimeFormat());
                updateViews.setTextViewText(R.id.AsrTime,timeWithAdd);
            }
            if (i == 5) {
                List<AzanSettings> Azans = dbUtil.GetAzanSettingsMain(4);
                long ext = 0;
                if (Azans.size() > 0) ext = ((60 * 1000 * Azans.get(0).getTimeAdditional()) + (60 * 1000 * session.getAdditionalTimeMaghreb()));
                String timeWithAdd = LoadingRequest.getAddTimeValue(prayerTimes.get(i)+":00", ext+(60 * 60 * 1000 * session.getCountTimeChange()), session.getPrayerTimeFormat());
                updateViews.setTextViewText(R.id.MaghribTime,timeWithAdd);
            }
            if (i == 6) {
                List<AzanSettings> Azans = dbUtil.GetAzanSettingsMain(5);
                long ext = 0;
                if (Azans.size() > 0) ext = ((60 * 1000 * Azans.get(0).getTimeAdditional()) + (60 * 1000 * session.getAdditionalTimeIsha()));
                String timeWithAdd = LoadingRequest.getAddTimeValue(prayerTimes.get(i)+":00", ext+(60 * 60 * 1000 * session.getCountTimeChange()), session.getPrayerTimeFormat());
                updateViews.setTextViewText(R.id.IshaTime,timeWithAdd);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive dispatches ACTION_APPWIDGET_UPDATE broadcasts, including the
        // refresh button's, to onUpdate. Without this call, taps and system updates would not
        // redraw the widget.
        super.onReceive(context, intent);
        Log.e("MumAppWidgetProvider","onUpdate");
    }

    /**
     * Rebuilds every requested widget instance from a new RemoteViews on each update.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An exception while constructing MyExceptionHandler is only logged, so the update still
        // proceeds.
        try {
            new MyExceptionHandler(context,MumAppWidgetProviderMini.class);
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
        Log.e("MumAppWidgetProvider","onUpdate");

        // A new session is created on every update. The language is applied before any getString
        // call, so the labels come out in the chosen language.
        session = new SessionApp(context);
        LanguageApp.setAppLanguage(session.getLang(),context);

        for (int appWidgetId : appWidgetIds) {

            Intent pression = new Intent(context, Splash_Activity.class);
            PendingIntent.getActivity(context, 0, pression, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Without a stored latitude, no RemoteViews is pushed for that id, so the widget keeps
            // whatever it showed before.
            if (session.getUserLatitude() != null) {

                RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.mum_appwidget_mini_layout);

                updateViews.setTextViewText(R.id.RemSala,context.getResources().getString(R.string.left_to_pry));

                updateViews.setTextViewText(R.id.fajrTxtname,context.getResources().getString(R.string.fajr));
                updateViews.setTextViewText(R.id.sunriseTxtname,context.getResources().getString(R.string.sunrise));
                updateViews.setTextViewText(R.id.dhuhrTxtname,context.getResources().getString(R.string.dhuhr));
                updateViews.setTextViewText(R.id.asrTxtname,context.getResources().getString(R.string.asr));
                updateViews.setTextViewText(R.id.maghribTxtname,context.getResources().getString(R.string.maghrib));
                updateViews.setTextViewText(R.id.ishaTxtname,context.getResources().getString(R.string.ishaa));

                // UmmalquraCalendar follows the 0-based MONTH of Calendar, so adding 1 passes 1 to
                // 12 as a string to GetMonthNameHijri.
                UmmalquraCalendar currentDay = new UmmalquraCalendar();
                updateViews.setTextViewText(R.id.AddressName, session.getCityName());
                updateViews.setTextViewText(R.id.DateHijri, LoadingRequest.GetMonthNameHijri((currentDay.get(Calendar.MONTH) + 1) + "", session.getLang()) + " " + currentDay.get(Calendar.YEAR));
                updateViews.setTextViewText(R.id.DayHij, (currentDay.get(Calendar.DAY_OF_MONTH) + ""));

                updateViews.setTextViewText(R.id.DateMeladi, LoadingRequest.getCurrentDate());

                // The order matters: getPrayerDetails loads prayerTimes before AzanActions scans
                // it and UpdateUIAzan sets the highlight on the same views.
                getPrayerDetails(updateViews,context);
                AzanActions(updateViews,context);

                // The refresh button rebroadcasts an update for all of this provider's widgets
                // through onReceive.
                updateViews.setOnClickPendingIntent(R.id.Update, getPendingSelfIntent(context)); // The intent to send when the user clicks
                // Each button uses its own request code, which also travels to HomeActivity as
                // the "Id" extra.
                updateViews.setOnClickPendingIntent(R.id.navQuran, getActionWidght(context,1122)); // The intent to send when the user clicks
                updateViews.setOnClickPendingIntent(R.id.navAthkar, getActionWidght(context,1133)); // The intent to send when the user clicks
                updateViews.setOnClickPendingIntent(R.id.navVideo, getActionWidght(context,1155)); // The intent to send when the user clicks
                updateViews.setOnClickPendingIntent(R.id.navListenQuran, getActionWidght(context,1166)); // The intent to send when the user clicks
                updateViews.setOnClickPendingIntent(R.id.navMasbaha, getActionWidght(context,1177)); // The intent to send when the user clicks
                updateViews.setOnClickPendingIntent(R.id.navQibla, getActionWidght(context,1144)); // The intent to send when the user clicks
                updateViews.setOnClickPendingIntent(R.id.Master, getActionWidght(context,22215)); // The intent to send when the user clicks

                // Pushes the finished views for this id only. Each loop pass builds its own
                // RemoteViews, so instances do not share view state.
                appWidgetManager.updateAppWidget(appWidgetId, updateViews);
        }
        }
    }

}
