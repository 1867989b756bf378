/*
 * Runs a foreground service that ticks about once a second, finds where the current moment falls
 * between the day's prayer times and, on Android O and later, shows a countdown or an elapsed time
 * in a notification. onCreate starts the location thread. onStartCommand loads the session,
 * language and database, then starts a Timer whose task posts tickRunnable to the main-thread
 * handler. Each tick calls AzanActions to pick the upcoming slot, then UpdateUIAzan to label it,
 * post the notification, keep the sahur flag and drive ringer silencing, with the tick fields
 * carrying state from one tick to the next. Location is refreshed on locationThread through
 * CheckUserPermissions and getLocationManual, which write coordinates and city name into
 * SessionApp.
 */
package com.lorvirio.android.muminun.Alarms;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.GPSTracker;
import com.lorvirio.android.muminun.Utility.LanguageApp;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringUtils;

public class BackgroundService extends Service {
    /**
     * Set to the service itself in onCreate, before onStartCommand runs; tickRunnable returns
     * early while it is null.
     */
    public Context context;
    public SessionApp session;
    public LoadingRequest loadingRequest;
    /**
     * Returned to bound clients by onBind; getService on it returns this instance directly, which
     * suits clients in the same process.
     */
    public IBinder binder = new CustomBinder();
    /**
     * Used both by startForeground and by the per-tick notify in UpdateUIAzan, so each update
     * replaces the foreground notification rather than adding a new one.
     */
    public int notificationId = 1475;
    /**
     * Compares now with 01:00:00 and 01:05:00 of today using strict after and before, so the exact
     * bounds give false; the bounds keep the current millisecond because only hour, minute and
     * second are set.
     */
    public static boolean isAvailableForRun() {
        // True only between 01:00 and 01:05
        Calendar calendar_min = Calendar.getInstance();
        calendar_min.set(Calendar.HOUR_OF_DAY, 1);
        calendar_min.set(Calendar.MINUTE, 0);
        calendar_min.set(Calendar.SECOND, 0);

        Calendar calendar_max = Calendar.getInstance();
        calendar_max.set(Calendar.HOUR_OF_DAY, 1);
        calendar_max.set(Calendar.MINUTE, 5);
        calendar_max.set(Calendar.SECOND, 0);

        Calendar now = Calendar.getInstance();
         return now.after(calendar_min) && now.before(calendar_max);

    }
    /**
     * Starts a new plain Thread on every call and returns it already running; onStartCommand uses
     * it to call setProgresss off the main thread.
     */
    public static Thread performOnBackgroundThread(final Runnable runnable) {
        final Thread t = new Thread() {
            @Override
            public void run() {
                runnable.run();
            }
        };
        t.start();
        return t;
    }
    /**
     * Daily times as strings, read by index: 0 Fajr, 1 sunrise, 2 Dhuhr, 3 Asr, 5 Maghrib, 6 Isha,
     * as UpdateUIAzan names them; index 4 is never read by this service. Replaced from
     * PrayTimeCalculation on every tick.
     */
    public ArrayList<String> prayerTimes = new ArrayList<>();
    /**
     * Index in prayerTimes of the upcoming slot, chosen by AzanActions; 0 covers the span from
     * Isha to Fajr, and -1 means no slot was chosen.
     */
    public int currentPrayer = -1;
    /**
     * Settings ids for GetAzanSettingsMain that match slot i and slot afterAdd in AzanActions.
     * Slot indexes and ids differ: slot 1 is id 6, slot 5 is id 4, slot 6 is id 5. Both keep their
     * previous value when no case matches.
     */
    public int currentPrayerId, nextPrayerId;

    /**
     * Scans pairs of consecutive slots, (0,1), (1,2), (2,3), (3,5) and (5,6), and sets
     * currentPrayer to the later slot of the pair whose window contains now. Each bound is the
     * slot's time plus per-slot minutes from the database and the session, plus the
     * multiplyCountTimeChange offset. For example, with Dhuhr at 12:00, Asr at 15:30 and no
     * offsets, at 13:00 the pair (2,3) matches and currentPrayer becomes 3.
     */
    public void AzanActions() {
        currentPrayer = -1;
        if (prayerTimes != null && prayerTimes.size() > 0) {
            for (int i = 0; i < prayerTimes.size(); i++) {

                // index 4 is not a prayer slot, indexes above 5 have no following prayer
                if (i <= 5 && i != 4) {

                    int afterAdd;
                    // Slot 3 pairs with slot 5 because index 4 is skipped; every other slot pairs
                    // with the next index.
                    if (i == 3) {
                        afterAdd = i + 2;
                    } else {

                        afterAdd = i + 1;
                    }
                    // Translates both slot indexes to settings ids, so the database offset is
                    // taken from the same prayer as the time it shifts.
                    if (i == 0) {
                        currentPrayerId = 1;
                    } else if (i == 1) {
                        currentPrayerId = 6;
                    } else if (i == 2) {
                        currentPrayerId = 2;
                    } else if (i == 3) {
                        currentPrayerId = 3;
                    } else if (i == 5) {
                        currentPrayerId = 4;
                    } else if (i == 6) {
                        currentPrayerId = 5;
                    }
                    if (afterAdd == 0) {
                        nextPrayerId = 1;
                    } else if (afterAdd == 1) {
                        nextPrayerId = 6;
                    } else if (afterAdd == 2) {
                        nextPrayerId = 2;
                    } else if (afterAdd == 3) {
                        nextPrayerId = 3;
                    } else if (afterAdd == 5) {
                        nextPrayerId = 4;
                    } else if (afterAdd == 6) {
                        nextPrayerId = 5;
                    }

                    // Per-slot session minutes for the start (before) and end (after) of the
                    // window; they are added to the database minutes and converted to milliseconds
                    // in the comparison below.
                    long before = 0;
                    long after = 0;
                    if (i == 0) before = session.getAdditionalTimeFajer();
                    else if (i == 1) before = session.getAdditionalTimeSunrise();
                    else if (i == 2) before = session.getAdditionalTimeDuhor();
                    else if (i == 3) before = session.getAdditionalTimeAsr();
                    else if (i == 5) before = session.getAdditionalTimeMaghreb();
                    else if (i == 6) before = session.getAdditionalTimeIsha();

                    if (afterAdd == 0) after = session.getAdditionalTimeFajer();
                    else if (afterAdd == 1) after = session.getAdditionalTimeSunrise();
                    else if (afterAdd == 2) after = session.getAdditionalTimeDuhor();
                    else if (afterAdd == 3) after = session.getAdditionalTimeAsr();
                    else if (afterAdd == 5) after = session.getAdditionalTimeMaghreb();
                    else if (afterAdd == 6) after = session.getAdditionalTimeIsha();

                    // Window start: now must be at or after slot i's adjusted time. With 10
                    // database minutes and 2 session minutes, (10 + 2) * 60 * 1000 = 720000, so a
                    // 12:00 Dhuhr opens the window at 12:12 plus the multiplyCountTimeChange
                    // offset.
                    if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) >=
                            ((LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":00")
                                    + (database.GetAzanSettingsMain(currentPrayerId).get(0).getTimeAdditional() + before)
                                    * 60 * 1000)
                                    + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000))

                    ) {
                        // The window end is inclusive, so at the exact adjusted time of afterAdd
                        // both this pair and the next pair match.
                        if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) <=
                                ((LoadingRequest.getCurrentTime1(prayerTimes.get(afterAdd) + ":00")
                                        + (database.GetAzanSettingsMain(nextPrayerId).get(0).getTimeAdditional() + after)
                                        * 60 * 1000)
                                        + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000))
                        ) {
                            // The loop does not stop on a match, and a later pair overwrites an
                            // earlier one. At a shared boundary the later slot wins: exactly at
                            // the adjusted Asr time, pair (2,3) sets 3, then pair (3,5) sets 5.
                            currentPrayer = afterAdd;
                        }
                    }
                }

                // No window matched by index 6, which is the case after the Isha window ends or
                // before Fajr's begins, so Fajr (0) is upcoming. This runs only when the list
                // reaches index 6; a shorter list leaves currentPrayer at -1.
                if (i == 6 && currentPrayer == -1) {
                    currentPrayer = 0;
                }

            }
        }
    }
    /**
     * While false, the restore branch in UpdateUIAzan may set the ringer back to normal. It stays
     * true when the ringer was already silent, so a silent mode chosen by the user is not
     * reverted.
     */
    public boolean canSilence = true;
    /**
     * Keeps the restore branch from calling setRingerMode(NORMAL) on every tick; cleared each time
     * the service silences the ringer.
     */
    public boolean normalRingerSet=false;
    /**
     * Resets refreshCount first, so the six-minute refresh cadence in UpdateUIAzan restarts even
     * when auto-location is off or ACCESS_FINE_LOCATION is not granted to the given context. Needs
     * locationThread already started, which onCreate does before any onStartCommand.
     */
    public void CheckUserPermissions(Context context) {
        try {
               refreshCount = 0;
               if(getApplicationContext() != null)if(session.getAutoLocation()&& ((PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED)))
                       {
                           // Geocoding blocks, so it runs on the location thread, whose looper
                           // also takes the tracker's location updates.
                           new Handler(locationThread.getLooper()).post(new Runnable() {
                               @Override
                               public void run() {
                                   getLocationManual(context);
                               }
                           });
                       }


        } catch (Exception e) {
            Log.i("Location", "fail3");
            e.printStackTrace();
        }

    }
    /**
     * Fills prayerName, prayerTime and prayerState for the notification, then updates the sahur
     * flag, the location-refresh counter and ringer silencing. curramntPrayer is the upcoming slot
     * from AzanActions. A leading "+" in leftTime means time counts up from the previous slot, so
     * that slot is shown and its silent settings are loaded; "-" shows the upcoming slot. Values
     * other than 0, 1, 2, 3, 5 and 6 leave the display fields as they were.
     */
    public void UpdateUIAzan(int curramntPrayer, String leftTime, int prayState) {
        // Puts a space after every plus and minus sign. The first character is still the sign,
        // which each branch below tests; the "+ " passed by tickRunnable's general branch becomes
        // "+" followed by two spaces.
        leftTime = leftTime.replace("+","+ ").replace("-","- ");
        Log.e("BackgroundService",curramntPrayer+" "+leftTime+"  "+context.getClass().getSimpleName());
        if (curramntPrayer == 0) {
            // Counting up after Isha: Isha is shown, and its settings id 5 supplies silentCount
            // and silentEnable.
            if (leftTime.substring(0, 1).equalsIgnoreCase("+")) {
                prayerName = getString(R.string.ishaa);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(6), ":00");
                // Offset in milliseconds from database and session minutes, e.g. 5 + 3 minutes
                // gives 480000. It is passed with the session to computeCountTimeChangeOffset
                // before getAddTimeValue shifts the time string using the session's display
                // format.
                int totalMiliseconds=(database.GetAzanSettingsMain(5).get(0).getTimeAdditional()
                        + session.getAdditionalTimeIsha()) * 60 * 1000;
                prayerTime = LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds),
                        session.getPrayerTimeFormat());
                prayerState = prayState;
                silentCount = database.GetAzanSettingsMain(5).get(0).getSilentCount();
                silentEnable = database.GetAzanSettingsMain(5).get(0).getSilentEnable();

            } else {
                // Counting down to Fajr. The silent settings are left as they were, since
                // silencing acts only in state 1, which always comes with a "+" time.
                prayerName = getString(R.string.fajr);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(0), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(1).get(0).getTimeAdditional()
                        + session.getAdditionalTimeFajer()) * 60 * 1000;
                prayerTime = LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds),
                        session.getPrayerTimeFormat());
                prayerState = prayState;


            }
        }

        // Same pattern for the remaining slots: "+" shows the previous slot and loads its silent
        // settings, "-" shows the upcoming slot, each with its own settings id and session
        // minutes.
        if (curramntPrayer == 1) {
            if (leftTime.substring(0, 1).equalsIgnoreCase("+")) {
                prayerName = getString(R.string.fajr);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(0), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(1).get(0).getTimeAdditional()
                        + session.getAdditionalTimeFajer()) * 60 * 1000;
                prayerTime = LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds),
                        session.getPrayerTimeFormat());
                prayerState = prayState;
                silentCount = database.GetAzanSettingsMain(1).get(0).getSilentCount();
                silentEnable = database.GetAzanSettingsMain(1).get(0).getSilentEnable();
            } else {
                prayerName = getString(R.string.sunrise);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(1), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(6).get(0).getTimeAdditional()
                        + session.getAdditionalTimeSunrise()) * 60 * 1000;
                prayerTime = LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds), session.getPrayerTimeFormat());

                prayerState = prayState;
            }

        }

        if (curramntPrayer == 2) {
            if (leftTime.substring(0, 1).equalsIgnoreCase("+")) {
                prayerName = getString(R.string.sunrise);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(1), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(6).get(0).getTimeAdditional()
                        + session.getAdditionalTimeSunrise()) * 60 * 1000;
                prayerTime = LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds),
                        session.getPrayerTimeFormat());
                prayerState = prayState;
                silentCount = database.GetAzanSettingsMain(6).get(0).getSilentCount();
                silentEnable = database.GetAzanSettingsMain(6).get(0).getSilentEnable();
            } else {
                prayerName = getString(R.string.dhuhr);
                prayerTime =StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(2), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(2).get(0).getTimeAdditional()
                        + session.getAdditionalTimeDuhor()) * 60 * 1000;
                prayerTime = LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds),
                        session.getPrayerTimeFormat());


                prayerState = prayState;


            }

        }

        if (curramntPrayer == 3) {
            if (leftTime.substring(0, 1).equalsIgnoreCase("+")) {
                prayerName = getString(R.string.dhuhr);
                prayerTime =StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(2), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(2).get(0).getTimeAdditional()
                        + session.getAdditionalTimeDuhor()) * 60 * 1000;
                prayerTime = LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds),
                        session.getPrayerTimeFormat());
                prayerState = prayState;
                silentCount = database.GetAzanSettingsMain(2).get(0).getSilentCount();
                silentEnable = database.GetAzanSettingsMain(2).get(0).getSilentEnable();
            } else {
                prayerName = getString(R.string.asr);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(3), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(3).get(0).getTimeAdditional()
                        + session.getAdditionalTimeAsr()) * 60 * 1000;
                prayerTime =     LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds),
                        session.getPrayerTimeFormat());
                prayerState = prayState;
            }

        }

        // The slot before Maghrib is Asr (3), because index 4 is skipped; Maghrib itself uses
        // settings id 4.
        if (curramntPrayer == 5) {
            if (leftTime.substring(0, 1).equalsIgnoreCase("+")) {
                prayerName = getString(R.string.asr);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(3), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(3).get(0).getTimeAdditional()
                        + session.getAdditionalTimeAsr()) * 60 * 1000;
                prayerTime =  LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds), session.getPrayerTimeFormat());
                prayerState = prayState;
                silentCount = database.GetAzanSettingsMain(3).get(0).getSilentCount();
                silentEnable = database.GetAzanSettingsMain(3).get(0).getSilentEnable();
            } else {
                prayerName = getString(R.string.maghrib);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(5), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(4).get(0).getTimeAdditional()
                        + session.getAdditionalTimeMaghreb()) * 60 * 1000;
                prayerTime =  LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds),
                        session.getPrayerTimeFormat());

                prayerState = prayState;


            }

        }

        if (curramntPrayer == 6) {
            if (leftTime.substring(0, 1).equalsIgnoreCase("+")) {
                prayerName = getString(R.string.maghrib);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(5), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(4).get(0).getTimeAdditional()
                        + session.getAdditionalTimeMaghreb()) * 60 * 1000;
                prayerTime =  LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds), session.getPrayerTimeFormat());
                prayerState = prayState;
                silentCount = database.GetAzanSettingsMain(4).get(0).getSilentCount();
                silentEnable = database.GetAzanSettingsMain(4).get(0).getSilentEnable();
            } else {
                prayerName = getString(R.string.ishaa);
                prayerTime = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(6), ":00");
                int totalMiliseconds=(database.GetAzanSettingsMain(5).get(0).getTimeAdditional()
                        + session.getAdditionalTimeIsha()) * 60 * 1000;
                prayerTime = LoadingRequest.getAddTimeValue(prayerTime,
                        StringUtils.computeCountTimeChangeOffset(session, 60, 60, 1000, totalMiliseconds),
                        session.getPrayerTimeFormat());
                prayerState = prayState;
            }
        }
        // The title reads elapsed for states 1 and 3 and remaining otherwise; the text joins city
        // name, prayer name and adjusted time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CustomNotification customNotification=new CustomNotification();
            Notification notification;
                        notification = customNotification.PrayerTimeNotificationTest((
                        prayerState == 1||prayerState==3) ? context.getResources().getString(R.string.elapsed_time): context.getResources().getString(R.string.remaining_time),
            session.getCityName() + "  |  "+ prayerName + " : " + prayerTime,context, prayerState,leftTime,false,0);

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId,notification);
        }
        Calendar cal = Calendar.getInstance();
        Locale local = new Locale("en");
        // Today's date in the Umm al-Qura calendar; MONTH is zero-based as in java.util.Calendar,
        // hence the + 1 below.
        UmmalquraCalendar hijriDate = new UmmalquraCalendar(local);
        hijriDate.setTime(cal.getTime());
        // When the check is enabled, the sahur alert is switched on during every tick of Hijri
        // month 9 (Ramadan) and off on day 1 of month 10; on other days the flag is left
        // unchanged.
        if (session.getActivateCheckSahurAlert()) {
            if ((hijriDate.get(Calendar.MONTH) + 1) == 9) {
                session.setActivateSahurAlert(true);
            }
            if ((hijriDate.get(Calendar.MONTH) + 1) == 10 && (hijriDate.get(Calendar.DATE)) == 1) {
                session.setActivateSahurAlert(false);
            }
        }

        // refreshCount counts calls, about one per second, so 1000 * refreshCount exceeds 360000
        // from the 361st call. Outside states 1 and 3 that calls CheckUserPermissions, which sets
        // the counter back to 0. During states 1 and 3 the counter keeps growing, and the refresh
        // fires on the first tick after them.
        int refreshTime=1000;
        refreshCount=refreshCount+1;
        if(prayerState!=1&&prayerState!=3&&refreshTime*refreshCount>360000 )
        {
            Log.e("Reme","true");

            CheckUserPermissions(context);
        }


        // azanElapsed counts consecutive ticks in states 1 and 3, after a slot's time. Any other
        // state resets it.
        if (prayerState == 1 || prayerState == 3) {

            azanElapsed = azanElapsed + 1;
        } else {
            azanElapsed = 0;
            canSilence = true;

        }
        try {
            // Nothing happens during the first 30 ticks of state 1. Because azanElapsed is zeroed
            // outside states 1 and 3, both branches below run only while the state is 1 or 3.
            if (azanElapsed > 30) {
                Log.e("SilantAzan", "Start");


                // Silences only while still inside the configured window: silentCount minutes
                // against azanElapsed ticks of about one second. canSilence limits this to once
                // per azan and is re-armed whenever the state leaves 1 and 3.
                if (prayerState == 1 && silentEnable == 1 && silentCount * 60 * 1000 > azanElapsed * 1000) {
                    Log.e("SilantAzan", "Start RINGER_MODE_SILENT");
                    AudioManager myAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // If the ringer is already silent, nothing changes and canSilence stays true,
                    // so the restore branch below never switches a user's silent mode to normal.
                    if (myAudioManager != null && myAudioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && canSilence) {
                        myAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        canSilence = false;
                        normalRingerSet=false;
                    }

                } else if (silentEnable == 1 && !canSilence && silentCount * 60 * 1000 <= (azanElapsed + 2) * 1000 ) {
                    AudioManager myAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    Log.e("SilantAzan", "Start RINGER_MODE_NORMAL");
                    if (myAudioManager != null && myAudioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL&&!normalRingerSet) {
                        myAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        normalRingerSet=true;
                    }
                }
            }
        } catch (Exception e) {
            // A failing audio call skips only this tick's ringer step; the counters above are
            // already updated.
            StringUtils.logException(e,  new StringBuilder(), "", "SilantAzan");
        }
    }
    /**
     * Difference returned by LoadingRequest.getDifferentBetweenTwoTimes. It is rewritten several
     * times per tick, and the last value is the one passed to timeConversion.
     */
    public long remainingTime = 0;
    public int refreshCount = 0;
    /**
     * Loaded from the previous slot's settings by the "+" branches of UpdateUIAzan. silentEnable 1
     * turns silencing on; silentCount is compared as minutes against ticks.
     */
    public int silentEnable = 0;
    public int silentCount = 0;
    /**
     * Consecutive ticks spent in state 1 or 3.
     */
    public int azanElapsed = 0;
    /**
     * Settings ids of the previous and the upcoming slot, set by tickRunnable's general branch;
     * indexes with no case keep the old value.
     */
    public int previousPrayerSetting = 0;
    public int currentPrayerSetting = 0;
    /**
     * Each run recomputes the prayer list, picks the upcoming slot, measures now against the
     * previous and the upcoming adjusted times, and calls UpdateUIAzan with a signed time and a
     * state. The states are: -1 counting down with at most 1800 left, 2 counting down with more, 1
     * counting up with at most 1800 elapsed, and 3 counting up with more.
     */
    public final Runnable tickRunnable =
            new Runnable() {
                @Override
                public void run() {
                    try {
                        if (context == null) return;

                        // Recomputed on every tick; AzanActions below reads this list.
                        prayerTimes = PrayTimeCalculation.PrayerTimeList(context);
                        PrayTimeCalculation.PrayerTimeList(context, Calendar.getInstance());

                        AzanActions();
                        // Fajr upcoming means the span from Isha to Fajr, which crosses midnight
                        // and so needs dates on both sides.
                        if (currentPrayer == 0) {
                            String fajer = prayerTimes.get(0) + ":00";
                            // Database and session minutes plus getCountTimeChange hours, all in
                            // milliseconds. For example, 2 minutes and 1 hour give 120000 +
                            // 3600000 = 3720000.
                            int additional = ((database.GetAzanSettingsMain(1).get(0).getTimeAdditional()
                                    + session.getAdditionalTimeFajer()) * 60 * 1000) + (session.getCountTimeChange() * 60 * 60 * 1000);

                            fajer = LoadingRequest.getAddTimeValue(fajer, additional, 1);

                            String Isha = prayerTimes.get(6) + ":00";
                            additional = ((database.GetAzanSettingsMain(5).get(0).getTimeAdditional() + session.getAdditionalTimeIsha()) * 60 * 1000) + (session.getCountTimeChange() * 60 * 60 * 1000);
                            Isha = LoadingRequest.getAddTimeValue(Isha, additional, 1);

                            // the Isha-to-Fajr span may cross midnight
                            boolean beforeMidnight = (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime())<= LoadingRequest.getCurrentTime1(fajer+":00"));
                            // beforeMidnight is true when now is at or before today's adjusted
                            // Fajr, the early-morning part. When it is false, it is evening after
                            // Isha and Fajr falls tomorrow.
                            if (!beforeMidnight) {
                                long totalTimeInMillis = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+Isha+":00", LoadingRequest.getTomorrowDate()+" "+fajer+":00");
                                remainingTime = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+LoadingRequest.getCurrentTime(), LoadingRequest.getTomorrowDate()+" "+fajer+":00");
                                remainingTime = Math.abs(remainingTime);
                                // Midpoint split. With Isha at 20:00 and Fajr at 04:00 the span is
                                // 8 hours; at 22:00 six hours remain, more than four, so the else
                                // branch shows two hours elapsed since Isha.
                                if (remainingTime < Math.abs(totalTimeInMillis / 2.0)) {

                                    remainingTime = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+LoadingRequest.getCurrentTime(), LoadingRequest.getTomorrowDate()+" "+fajer+":00");
                                    // At most 1800 left gives state -1, more gives 2; neither
                                    // state counts toward azanElapsed.
                                    UpdateUIAzan(currentPrayer, "-" + LoadingRequest.timeConversion((int) remainingTime), (Math.abs(remainingTime) <= 1800) ? -1 : 2);
                                } else {
                                    remainingTime = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+Isha+":00", LoadingRequest.getCurrentDate()+" "+LoadingRequest.getCurrentTime());
                                    // Elapsed since today's Isha, shown with "+". State 1, which
                                    // enables silencing, applies up to 1800 elapsed, and state 3
                                    // beyond.
                                    UpdateUIAzan(currentPrayer, "+" + LoadingRequest.timeConversion((int) remainingTime), (Math.abs(remainingTime) > 1800) ?3:1);
                                }
                            } else {
                                // After midnight, the Isha end of the span falls on yesterday's
                                // date.
                                long totalTimeInMillis = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getYesterdayDate()+" "+Isha+":00", LoadingRequest.getCurrentDate()+" "+fajer+":00");
                                remainingTime = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+LoadingRequest.getCurrentTime(), LoadingRequest.getCurrentDate()+" "+fajer+":00");
                                remainingTime = Math.abs(remainingTime);
                                // Same midpoint rule, here using <= where the evening branch uses
                                // <. With Isha at 20:00 and Fajr at 04:00, at 01:00 three hours
                                // remain, at most four, so it counts down to Fajr.
                                if (remainingTime <= Math.abs(totalTimeInMillis / 2.0)) {
                                    remainingTime = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+LoadingRequest.getCurrentTime(), LoadingRequest.getCurrentDate()+" "+fajer+":00");

                                    UpdateUIAzan(currentPrayer, "-" + LoadingRequest.timeConversion((int) remainingTime), (Math.abs(remainingTime) <= 1800) ? -1 : 2);
                                } else {
                                    remainingTime = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getYesterdayDate()+" "+Isha+":00", LoadingRequest.getCurrentDate()+" "+LoadingRequest.getCurrentTime());

                                    UpdateUIAzan(currentPrayer, "+" + LoadingRequest.timeConversion((int) remainingTime), (Math.abs(remainingTime) > 1800)?3:1);

                                }

                            }

                        } else
                            {
                           // Previous slot of the pair: upcoming 5 (Maghrib) pairs with 3 (Asr)
                           // because index 4 is skipped, and otherwise the slot just below, e.g.
                           // upcoming 3 gives 2.
                           int prayerPre = (currentPrayer == 5) ? currentPrayer - 2 : currentPrayer - 1;
                                if(prayerPre ==0)
                                {
                                    // Slot to settings id, as in AzanActions: 0 to 1, 1 to 6, 2 to
                                    // 2, 3 to 3, 5 to 4, 6 to 5.
                                    previousPrayerSetting = 1;
                                }
                               if(prayerPre ==1)
                               {
                                   previousPrayerSetting = 6;
                               }
                               if(prayerPre ==2)
                               {
                                   previousPrayerSetting = 2;
                               }
                               if(prayerPre ==3)
                               {
                                   previousPrayerSetting = 3;
                               }
                               if(prayerPre ==5)
                               {
                                   previousPrayerSetting = 4;
                               }
                               if(prayerPre ==6)
                               {
                                   previousPrayerSetting = 5;
                               }
                                if(currentPrayer ==1)
                                {
                                    currentPrayerSetting = 6;
                                }
                               if(currentPrayer ==2)
                               {
                                   currentPrayerSetting = 2;
                               }
                               if(currentPrayer ==3)
                               {
                                   currentPrayerSetting = 3;
                               }
                               if(currentPrayer ==5)
                               {
                                   currentPrayerSetting = 4;
                               }
                               if(currentPrayer ==6)
                               {
                                   currentPrayerSetting = 5;
                               }
                                int before = 0;
                                int next = 0;
                                if (prayerPre == 0) before = session.getAdditionalTimeFajer();
                                else if (prayerPre == 1) before = session.getAdditionalTimeSunrise();
                                else if (prayerPre == 2) before = session.getAdditionalTimeDuhor();
                                else if (prayerPre == 3) before = session.getAdditionalTimeAsr();
                                else if (prayerPre == 5) before = session.getAdditionalTimeMaghreb();
                                else if (prayerPre == 6) before = session.getAdditionalTimeIsha();

                                if (currentPrayer == 0) next = session.getAdditionalTimeFajer();
                                else if (currentPrayer == 1) next = session.getAdditionalTimeSunrise();
                                else if (currentPrayer == 2) next = session.getAdditionalTimeDuhor();
                                else if (currentPrayer == 3) next = session.getAdditionalTimeAsr();
                                else if (currentPrayer == 5) next = session.getAdditionalTimeMaghreb();
                                else if (currentPrayer == 6) next = session.getAdditionalTimeIsha();
                                // Adjusted previous and upcoming times: database and session
                                // minutes are cast to long before scaling, plus getCountTimeChange
                                // hours in milliseconds.
                                String timePre = LoadingRequest.getAddTimeValue( prayerTimes.get(prayerPre) + ":00", (((long) (database.GetAzanSettingsMain(previousPrayerSetting).get(0).getTimeAdditional() + before)) * 60 * 1000)+ (session.getCountTimeChange() * 60 * 60 * 1000), 1);
                                String timeNext =  LoadingRequest.getAddTimeValue( prayerTimes.get(currentPrayer) + ":00", (((long) (database.GetAzanSettingsMain(currentPrayerSetting).get(0).getTimeAdditional() + next)) * 60 * 1000)+ (session.getCountTimeChange() * 60 * 60 * 1000), 1);

                                // Both ends use today's date; the pair that crosses midnight is
                                // handled by the Fajr branch above.
                                long totalTimeInMillis = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+timePre+":00", LoadingRequest.getCurrentDate()+" "+timeNext+":00");
                                remainingTime = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+LoadingRequest.getCurrentTime(), LoadingRequest.getCurrentDate()+" "+timeNext+":00");
                                remainingTime = Math.abs(remainingTime);

                                // Dhuhr at 12:00 and Asr at 15:30 give a 3.5-hour span. At 13:00,
                                // 2.5 hours remain, more than 1.75, so the else branch shows one
                                // hour elapsed since Dhuhr.
                                if (remainingTime <= Math.abs(totalTimeInMillis / 2.0)) {
                                    remainingTime = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+LoadingRequest.getCurrentTime(), LoadingRequest.getCurrentDate()+" "+timeNext+":00");
                                    UpdateUIAzan(currentPrayer, "-" + LoadingRequest.timeConversion((int) Math.abs(remainingTime)), (remainingTime <= 1800) ? -1 : 2);

                                } else {
                                    remainingTime = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate()+" "+timePre+":00", LoadingRequest.getCurrentDate()+" "+LoadingRequest.getCurrentTime());
                                        UpdateUIAzan(currentPrayer, "+ " + LoadingRequest.timeConversion((int) Math.abs(remainingTime)), (remainingTime > 1800) ?3:1);

                                }

                            }

                    } catch (Exception e) {
                        // Any exception, such as a missing index in prayerTimes or an empty
                        // settings list, ends only this tick; the timer posts the next one a
                        // second later.
                        StringUtils.logException(e,  new StringBuilder(), "", "Background_Sevice");

                    }
                }
            };
    public String prayerName = "";
    public String prayerTime = "";
    public int prayerState = 0;

    /**
     * May run several times for one instance. Each run rebuilds the session, LoadingRequest and
     * database handles, posts the foreground notification and restarts the timer through
     * setProgresss, which cancels any earlier timer first.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("muminun", "BackgroundService onStartCommand started");
        try {
            // Built only for what its constructor does; the instance is not kept.
            new MyExceptionHandler(context, BackgroundService.class);
        } catch (Exception e) {
            StringUtils.logException(e,  new StringBuilder(), "", "Exception");
        }
        session = new SessionApp(context);
      loadingRequest = new LoadingRequest(context);
        LanguageApp.setAppLanguage(session.getLang(), context);
        // Must be set before ticks start, because AzanActions and UpdateUIAzan query it;
        // setProgresss is reached only after this line.
        database = DBUtili.getInstance(MyApplication.getInstance());
        database.openDB();

        // Placeholder with empty texts. From Android O, a service started in the foreground must
        // call startForeground promptly, and later ticks replace this notification through the
        // same notificationId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            CustomNotification customNotification=new CustomNotification();
            Notification notification;
            notification = customNotification.PrayerTimeNotificationTest("",
                    "" ,  context, -1, "", true,0);

            startForeground(notificationId,notification);

        }
        // Ticks start only when a latitude is stored. The new thread only creates the Timer; the
        // ticks themselves run through handler.
        if (session.getUserLatitude() != null&&context!=null) {
            performOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    setProgresss();
                }
            });



        }
            // Without a stored latitude the service stops itself; no timer is started on this
            // path.
            if(session.getUserLatitude() == null)
            {
                stopForeground(true);
                stopSelf();
            }
                // Refreshes the location at start when auto-location is on and a network is
                // reported.
                if (session.getAutoLocation() && loadingRequest.isNetworkAvailable(context)) {
                    CheckUserPermissions(context);
                }
        // After the process is killed, the system does not recreate the service until a new start
        // request arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("muminun", "BackgroundService  onCreate started");
        context = this;
        locationThread = new HandlerThread("Location");
        locationThread.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            CustomNotification customNotification=new CustomNotification();
            Notification notification;
            notification = customNotification.PrayerTimeNotificationTest("",
                    "" ,  context, -1, "", true,0);
            // Posted here too, so foreground state begins before onStartCommand does its session
            // and database setup.
            startForeground(notificationId,notification);
        }

    }

    /**
     * Latest geocoder result and instance, written by getLocationManual on locationThread and read
     * there again for the city name.
     */
    public List<Address> addresses;
    public Geocoder geocoder;
    /** Runs the location refreshes from onCreate to onDestroy. */
    public HandlerThread locationThread;


    @Override
    public boolean onUnbind(Intent intent) {
        Log.v("BackgroundService", "in onUnbind");
        // The system calls this method when all clients have disconnected
        // from a particular interface published by the service.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.v("BackgroundService", "in onRebind");
        super.onRebind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.v("BackgroundService", "in onBind");
        return binder;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.i("muminun", "BackgroundService onTrimMemory");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i("muminun", "BackgroundService onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        onDestroy();
    }

    @Override
    public void onDestroy() {
        Log.i("muminun", "BackgroundService onDestroy");
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacks(tickRunnable);
        locationThread.quitSafely();


        LoadingRequest.SendDailyBroadCast(context);
    }

    /**
     * Opened in onStartCommand; every tick reads per-prayer settings lists from it, each at index
     * 0.
     */
    public DBUtili database;

    /**
     * Created by setProgresss; its own thread only posts tickRunnable to handler.
     */
    public Timer timer;

    /**
     * Created while the service object is constructed, so it uses that thread's looper, the main
     * thread for a service; every tick runs there, one at a time.
     */
    public final Handler handler = new Handler();


    /**
     * Restarts the one-second tick. The previous timer and any queued tick are dropped, so a
     * repeated start does not leave an earlier timer posting; then a new Timer fires at once and
     * every 1000 ms.
     */
    public void setProgresss() {

        //set a new Timer
        if (timer != null) {
            timer.cancel();
            handler.removeCallbacks(tickRunnable);
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run()
            {
                // The timer thread does no work itself; it queues tickRunnable onto handler.
                handler.post(tickRunnable);
            }
        };
        // tick every second
        timer.schedule(timerTask, 0, 1000);


    }


    /**
     * Local binder whose getService returns the running instance, so a bound client in the same
     * process can call its methods.
     */
    public class CustomBinder extends Binder {
        public BackgroundService getService() {
            return BackgroundService.this;
        }
    }

    /**
     * Saves the device coordinates and city name in the session. Returns without saving on
     * IOException, a null result, auto-location off, or a latitude of exactly 0.0, which is taken
     * as no fix. Geocoder.getFromLocation is synchronous and blocks the calling thread, which is
     * locationThread when CheckUserPermissions calls it.
     */
    public void getLocationManual(Context context) {

        // A new SessionApp built from the context passed in, separate from the service's session
        // field.
        SessionApp session;
        GPSTracker gpsTracker = null;
        try {

            session = new SessionApp(context);

            gpsTracker = new GPSTracker(context);
            Locale locale;

            String lang = session.getLang();
            // A null session language falls back to English for the Geocoder locale, which sets
            // the language of the returned place names.
            if (lang == null) lang = "en";
            locale = new Locale(lang);

            geocoder = new Geocoder(context, locale);

            // The lookup runs before the auto-location and zero-latitude checks, so the geocoder
            // is called even when the result is then discarded; at most one address is requested.
            addresses = geocoder.getFromLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude(), 1);
            if (addresses == null) {
                Log.i("Location", "addresses null");

                return;
            }
            if (getApplicationContext() == null) {
                Log.i("Location", "gpsTracker null");

                return;
            }


            if (!session.getAutoLocation()) {
                Log.i("Location", "gpsTracker null");

                return;
            }
            if (gpsTracker.getLatitude() == 0.0) {
                Log.i("Location", "gpsTracker null");

                return;
            }
            // Stored as strings by concatenation; onStartCommand treats a non-null stored latitude
            // as a known location.
            session.setUserLongitude("" + gpsTracker.getLongitude());
            session.setUserLatitude("" + gpsTracker.getLatitude());

            Log.e("AutotLocation", gpsTracker.getLatitude() + "  ,   " + gpsTracker.getLongitude());

        } catch (IOException e2) {

            Log.i("Location", "fail3");
            e2.printStackTrace();
            return;
        }
        try {


            String city = "";
            // An empty or null list leaves the saved city as it was, although the coordinates
            // above are already written.
            if (addresses != null && addresses.size() > 0) {


                if (addresses.get(0).getLocality() != null) {
                    city = addresses.get(0).getLocality();
                }
                // Locality and country are joined with a space; when the locality is missing, the
                // city starts with a space, e.g. " Egypt".
                if (addresses.get(0).getCountryName() != null) {
                    city = city + " " + addresses.get(0).getCountryName();
                }



                if (city.equals("") && addresses.get(0).getMaxAddressLineIndex() > 0) {
                    city = city + addresses.get(0).getAddressLine(0);
                }
                session.setCityName(city);







            }
        } catch (Exception e1) {
            // A failure here only skips the city name; the coordinates stay saved.
            Log.e("BOOMBOOMTESTGPS", "" + e1.getMessage());

        }

    }



}
