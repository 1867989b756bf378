/*
 * Schedules the prayer-time alarms and their reminders, and reacts when one of them fires. Every
 * alarm is a broadcast back to this same receiver. When onReceive finds a SalaID extra, it clears
 * the previous notification, stops playback in SimpleWakefulService and posts a new notification,
 * sometimes also enqueuing service work. When SalaID is absent, it calls setAlarm instead.
 * setAlarm first calls cancelAllAlarm, then builds one pending alarm per prayer index and per
 * enabled reminder from the PrayTimeCalculation times, the per-prayer settings rows and the
 * session offsets, and finally sends the alarm-changed broadcast. The public fields carry state
 * across loop iterations and between these methods, so an index can reuse values left by the one
 * before it.
 */
package com.lorvirio.android.muminun.Alarms;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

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
import java.util.Locale;

import unnamed.StringUtils;

/**
 * Each alarm intent built here carries the same five extras that onReceive reads back: SalaName
 * and TitleNot as display text, NotificationType, SalaID, and TypeID. SalaID also serves as the
 * PendingIntent request code. Prayer alarms use the list index (0 to 6, index 4 excluded), and
 * reminders use 8 to 15.
 */
public class WakefulBroadcasterReceiver extends BroadcastReceiver {
    /**
     * prayerName is reassigned only for indexes 0, 1, 2, 3, 5 and 6. Any other index reuses the
     * name left by the previous loop iteration. titleNot holds the TitleNot extra of the broadcast
     * being handled.
     */
    public String prayerName , titleNot;
    /**
     * Replaced by PrayTimeCalculation.PrayerTimeList at the start of both setAlarm and
     * cancelAllAlarm. Position i is the prayer index, which is also used as the request code and
     * SalaID of that prayer's alarm. Each entry gets ":00" appended before it is parsed.
     */
    public ArrayList<String> prayerTimes = new ArrayList<>();
    /**
     * additionalTime holds the minutes taken from the first AzanSettings row of the current
     * prayer. typeId is the TypeID extra of the incoming broadcast, 0 when missing; it is passed
     * on only to the full-screen notification and the service intent.
     */
    public int additionalTime, typeId = 0;
    /**
     * Equals (settings minutes + session minutes) * 60000. It is reassigned only when a settings
     * row exists, so an index without a row inherits the previous index's value.
     */
    public long additionalMillis = 0;
    public int salaId;
    public String salaName;
    /**
     * Read from the NotificationType extra. 0 lets onReceive enqueue SimpleWakefulService work. 2
     * makes the boolean passed to CustomNotification true. Any other value gets only a
     * notification.
     */
    public int notificationType;
    public SessionApp sessionApp;
    /**
     * Partial wake lock created in onReceive for the notification path. It is acquired with a
     * 10000 ms timeout, so it lapses on its own after ten seconds.
     */
    public PowerManager.WakeLock wakeLock;
    public PowerManager powerManager;
    public AlarmManager alarmManager;
    /**
     * Key passed to GetAzanSettingsMain. Index 0 maps to 1, 1 to 6, 2 to 2, 3 to 3, 5 to 4 and 6
     * to 5. Any other index keeps the previous iteration's key.
     */
    public int settingId = 0;

    /**
     * Entry point for every alarm scheduled below and for any other broadcast delivered to this
     * receiver. A broadcast without extras is ignored. One without SalaID triggers a full
     * reschedule. One with SalaID is shown as a notification.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged on every delivery, before the extras are examined.
        Log.i("TagAlarm", "WakefulBroadcasterReceiver   Fired!");
        // A failure while constructing MyExceptionHandler is only logged through StringUtils, and
        // handling of the broadcast continues.
        try {
            // initialize MyExceptionHandler
            MyExceptionHandler myExceptionHandler = new MyExceptionHandler(context, WakefulBroadcasterReceiver.class);
        } catch (Exception e) {
            StringUtils.logException(e, new StringBuilder(), "", "Exception");
        }
        // Any exception past this point is swallowed by the outer catch, so a failure simply ends
        // handling with no notification and no reschedule.
        try {
            final Bundle extras = intent.getExtras();
            // When extras are null nothing happens, not even setAlarm, because the reschedule path
            // sits inside this check.
            if (extras!=null) {
                // The defaults come from resources. They matter only for broadcasts that carry
                // SalaID but lack these keys.
                salaName = extras.getString("SalaName"
                        , context.getString(R.string.athan));
                titleNot = extras.getString("TitleNot", context.getString(R.string.prayer_time));
                notificationType = extras.getInt("NotificationType", 0);
                // The -1 default marks a broadcast that is not one of the alarms built here,
                // because setAlarm gives every alarm a SalaID of 0 or more. That case is sent to
                // setAlarm in the else branch.
                salaId = extras.getInt("SalaID", -1);
                typeId = extras.getInt("TypeID", 0);
                if (salaId != -1) {
                    // Power and wake-lock setup happen only on the notification path; the
                    // reschedule path runs without a wake lock.
                    powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    wakeLock = this.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp:CAll");
                    // The timeout releases the lock after 10 seconds, even if handling finishes
                    // sooner or fails.
                    wakeLock.acquire(10000);
                    // Manage notification and service logic...
                    try {
                        // The previous notification and any sound still playing are cleared before
                        // the new one is posted. Exceptions from either step are ignored so that
                        // the new notification is still shown.
                        CancelNotification(context);
                        try {
                            // mMediaPlayer is a static field shared with SimpleWakefulService. It
                            // is null when nothing has been played, and in that case stop is
                            // skipped.
                            if (SimpleWakefulService.mMediaPlayer != null) {
                                SimpleWakefulService.mMediaPlayer.stop();
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    catch (Exception ignore){}

                    // The full-screen variant is chosen only when the device is locked and no call
                    // is ringing or active. A locked device during a call falls to the plain
                    // notification below.
                    if (LoadingRequest.isDeviceLocked(context) && !isCallActive(context)) {
                        Log.i("TagAlarm", "WakefulBroadcasterReceiver    when lock screen");
                        // The boolean is true only for NotificationType 2. typeId is forwarded
                        // only on this path.
                        CustomNotification.PrayerTimeNotificationWithFullScreen(salaName, titleNot
                                , notificationType == 2, context, salaId, typeId);

                    } else {
                        Log.i("TagAlarm", "WakefulBroadcasterReceiver    when screen On");
                        // Here the boolean is also true while a call is active or ringing. For
                        // example, type 0 during a call behaves like type 2 for the notification,
                        // and no service work is started.
                        CustomNotification.PrayerTimeNotification(salaName, titleNot
                                , (notificationType == 2||isCallActive(context)), context, salaId);
                        // Only type 0 with no call enqueues SimpleWakefulService work. For
                        // example, type 1 gets the notification alone, and type 2 also gets no
                        // work.
                        if (notificationType == 0 && !isCallActive(context)) {
                            // The work intent copies the received values. The prayer id goes under
                            // the key CurrentAzan rather than SalaID.
                            Intent intentMain = new Intent();
                            intentMain.putExtra("CurrentAzan", salaId);
                            intentMain.putExtra("NotificationType", notificationType);
                            intentMain.putExtra("SalaName", salaName);
                            intentMain.putExtra("TitleNot", titleNot);
                            intentMain.putExtra("TypeID", typeId);
                            // enqueueWork is called after the notification has been posted, so the
                            // notification appears even if the work starts late.
                            SimpleWakefulService.enqueueWork(context, intentMain);
                        }
                    }

                } else {
                    // Any broadcast without SalaID rebuilds the whole schedule from current
                    // settings.
                    setAlarm(context);
                }
            }
        }
        catch (Exception ignore){}
    }

    /**
     * Rebuilds the full alarm set. It cancels everything first, reloads the prayer times, and then
     * walks each prayer index. A prayer's own alarm is scheduled only while its trigger time is
     * still ahead, except Fajr, which is moved to tomorrow once today's trigger has passed. Each
     * reminder tied to a prayer is offset from that prayer's trigger and is scheduled only when
     * its toggle is on and its own time is still ahead.
     */
    public void setAlarm(final Context context)
    {
        // Cancelling first means that a prayer or reminder this run does not reschedule, because
        // its time has passed or its toggle is off, is not left pending from an earlier run.
        cancelAllAlarm(context);
        Log.i("TagAlarm", "setAlarm  Fired!");
        sessionApp = new SessionApp(context);
        // Applied before any getString call below, so the names and titles put into the alarm
        // extras are read after the session language is set.
        LanguageApp.setAppLanguage(sessionApp.getLang(), context);
        DBUtili db = DBUtili.getInstance(MyApplication.getInstance());
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The database is opened before the GetAzanSettingsMain lookups in the loop.
        db.openDB();
        prayerTimes = PrayTimeCalculation.PrayerTimeList(context);
        Calendar c = Calendar.getInstance();
        UmmalquraCalendar sCalendar = new UmmalquraCalendar(new Locale("en"));
        sCalendar.setTime(c.getTime());
        // The number of iterations follows the list size. An entry whose index is not handled
        // below gets no alarm.
        for (int i = 0; i < prayerTimes.size(); i++) {
            // Per-prayer minutes from the session, picked by index. Index 4, and any index not
            // listed in the switch, stays at 0.
            long vtimeAddition = 0;
            switch (i) {
                case 0:
                    vtimeAddition = sessionApp.getAdditionalTimeFajer();
                    break;
                case 1:
                    vtimeAddition = sessionApp.getAdditionalTimeSunrise();
                    break;
                case 2:
                    vtimeAddition = sessionApp.getAdditionalTimeDuhor();
                    break;
                case 3:
                    vtimeAddition = sessionApp.getAdditionalTimeAsr();
                    break;
                case 5:
                    vtimeAddition = sessionApp.getAdditionalTimeMaghreb();
                    break;
                case 6:
                    vtimeAddition = sessionApp.getAdditionalTimeIsha();
                    break;
            }

            // Index-to-name mapping, mirrored in cancelAllAlarm. The two must stay in step so that
            // the cancelled intents match the scheduled ones.
            if (i == 0) {
                settingId = 1;
                prayerName = context.getString(R.string.fajr);
            }

            if (i == 1) {
                settingId = 6;
                prayerName = context.getString(R.string.sunrisetime);
            }

            if (i == 2) {
                settingId = 2;
                prayerName = context.getString(R.string.dhuhr);
            }

            if (i == 3) {
                settingId = 3;
                prayerName = context.getString(R.string.asr);
            }

            if (i == 5) {
                settingId = 4;
                prayerName = context.getString(R.string.maghrib);
            }

            if (i == 6) {
                settingId = 5;
                prayerName = context.getString(R.string.ishaa);
            }
            // Only the first row is used: for its extra minutes and for the notification type of
            // the alarm.
            List<AzanSettings> azanSettingsList = db.GetAzanSettingsMain(settingId);
            if (azanSettingsList.size() > 0) {
                additionalTime = azanSettingsList.get(0).getTimeAdditional();
                // Worked example: a row value of 2 and a session value of 3 give (2+3)*60*1000 =
                // 300000 ms. Adding an int to a long makes the multiplication run in long
                // arithmetic.
                additionalMillis = (additionalTime+vtimeAddition) * 60 * 1000;
            }

            // Indexes 0 and 4 go to the else branch, where only index 0 is handled, so index 4
            // never receives an alarm.
            if (i !=0 && i!=4) {
                // The trigger time is the parsed prayer time plus additionalMillis plus the offset
                // from StringUtils.multiplyCountTimeChange. For example, with a prayer at 15:20,
                // additionalMillis of 300000 and no offset, the trigger is 15:25. At 15:30 the
                // test fails and no alarm is set until a later setAlarm.
                if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000)) {
                    // The explicit target is this receiver, and SalaID is non-negative, so the
                    // alarm is handled by the notification path of onReceive.
                    Intent azanIntent = new Intent(context, WakefulBroadcasterReceiver.class);
                    azanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    azanIntent.putExtra("SalaName", prayerName);
                    // Falls back to type 0 when no settings row exists, and type 0 leads to the
                    // service path when the alarm fires.
                    azanIntent.putExtra("NotificationType", (azanSettingsList.size() > 0 ? azanSettingsList.get(0).getAzanTypeNotification() : 0));
                    azanIntent.putExtra("SalaID", i);
                    azanIntent.putExtra("TypeID", 1);
                    // Only index 1 uses the now_is_time title; every other prayer uses
                    // current_pryar_name.
                    if (i == 1) {
                        azanIntent.putExtra("TitleNot", context.getString(R.string.now_is_time));
                    } else {
                        azanIntent.putExtra("TitleNot", context.getString(R.string.current_pryar_name));
                    }

                    PendingIntent mAlarmIntent;
                    // FLAG_IMMUTABLE is added from API level M. FLAG_UPDATE_CURRENT replaces the
                    // extras of an existing PendingIntent with the same request code and intent,
                    // so a rebuilt alarm carries fresh values.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent = PendingIntent.getBroadcast(context, i, azanIntent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent = PendingIntent.getBroadcast(context, i, azanIntent,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    // From Lollipop, setAlarmClock sets an exact wake-up alarm and passes the same
                    // PendingIntent as the info's show intent. Older versions use setExact with
                    // RTC_WAKEUP at the same time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        AlarmManager.AlarmClockInfo info =
                                new AlarmManager.AlarmClockInfo(LoadingRequest.getCurrentTime1(prayerTimes.get(i)+":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60,60, 1000), mAlarmIntent);
                        //Start alarm with intent included
                        alarmManager.setAlarmClock(info, mAlarmIntent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, LoadingRequest.getCurrentTime1(prayerTimes.get(i)+":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60,60, 1000), mAlarmIntent);
                    }
                }

                // Sunrise reminders: request code 12 fires 30 minutes before the sunrise trigger
                // and request code 15 fires 30 minutes after it. Both depend on the
                // getActivateAlert1 toggle.
                if (i == 1) {
                    // The same trigger value as the main sunrise alarm, recomputed here because
                    // the reminders are set even when that alarm has already passed.
                    long timePrayer = LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000);
                    Intent intentNotification = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification.putExtra("SalaName", context.getString(R.string.alert_content_morning));
                    intentNotification.putExtra("NotificationType", sessionApp.getNotAlert1());
                    intentNotification.putExtra("SalaID", 12);
                    intentNotification.putExtra("TypeID", 5);
                    intentNotification.putExtra("TitleNot", context.getString(R.string.alert_9));
                    PendingIntent mAlarmIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent = PendingIntent.getBroadcast(context, 12, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent = PendingIntent.getBroadcast(context, 12, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    // 1800000 ms is 30 minutes. For example, a trigger of 06:10 gives a reminder
                    // at 05:40, which is set only while the current time is before 05:40.
                    if (sessionApp.getActivateAlert1()) {
                        if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < timePrayer - 1800000) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timePrayer - 1800000,
                                        mAlarmIntent);
                                alarmManager.setAlarmClock(info, mAlarmIntent);
                            }
                            else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timePrayer - 1800000, mAlarmIntent);
                            }
                        }
                    }

                    // Second sunrise reminder. Because it comes after the trigger, it can still be
                    // set after sunrise has passed: a trigger of 06:10 gives 06:40, which is set
                    // if the current time is before 06:40.
                    Intent intentNotification1 = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification1.putExtra("SalaName", context.getString(R.string.alert_content_waking_up));
                    intentNotification1.putExtra("NotificationType", sessionApp.getNotAlert1());
                    intentNotification1.putExtra("SalaID", 15);
                    intentNotification1.putExtra("TypeID", 5);
                    intentNotification1.putExtra("TitleNot", context.getString(R.string.alert_10));
                    PendingIntent mAlarm1Intent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarm1Intent = PendingIntent.getBroadcast(context, 15, intentNotification1,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarm1Intent = PendingIntent.getBroadcast(context, 15, intentNotification1,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (sessionApp.getActivateAlert1()) {
                        if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < timePrayer + 1800000) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timePrayer + 1800000,
                                        mAlarm1Intent);
                                alarmManager.setAlarmClock(info, mAlarm1Intent);
                            }
                            else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timePrayer + 1800000, mAlarm1Intent);
                            }
                        }
                    }

                    // When the toggle is off, the request-code-12 alarm is cancelled here as well.
                    if (!sessionApp.getActivateAlert1() && mAlarmIntent != null) {
                        alarmManager.cancel(mAlarmIntent);
                    }
                }

                // Dhuhr reminder with request code 11. It fires 7200000 ms (two hours) before the
                // Dhuhr trigger and is controlled by getActivateAlert3 and typed by getNotAlert3.
                if (i == 2) {
                    long timePrayer = LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000);
                    Intent intentNotification2 = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification2.putExtra("SalaName","");
                    intentNotification2.putExtra("NotificationType", sessionApp.getNotAlert3());
                    intentNotification2.putExtra("SalaID", 11);
                    intentNotification2.putExtra("TypeID", 4);
                    intentNotification2.putExtra("TitleNot", context.getString(R.string.alert_13));
                    PendingIntent mAlarm2Intent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarm2Intent = PendingIntent.getBroadcast(context, 11, intentNotification2,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarm2Intent = PendingIntent.getBroadcast(context, 11, intentNotification2,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (sessionApp.getActivateAlert3()) {
                        // Example: a trigger of 12:30 gives 10:30. Once 10:30 has passed, the
                        // reminder is skipped.
                        if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < timePrayer - 7200000) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timePrayer - 7200000,
                                        mAlarm2Intent);
                                alarmManager.setAlarmClock(info, mAlarm2Intent);
                            }
                            else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timePrayer - 7200000, mAlarm2Intent);
                            }
                        }
                    }

                    // When the Dhuhr reminder is turned off, its pending alarm is removed.
                    if (!sessionApp.getActivateAlert3() && mAlarm2Intent != null) {
                        alarmManager.cancel(mAlarm2Intent);
                    }
                }

                // Maghrib reminder with request code 13, 30 minutes before the Maghrib trigger. It
                // shares the getActivateAlert1 toggle and the getNotAlert1 type with the sunrise
                // and Isha reminders.
                if (i == 5) {
                    long timePrayer = LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000);
                    Intent intentNotification = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification.putExtra("SalaName", context.getString(R.string.alert_content_evning));
                    intentNotification.putExtra("NotificationType", sessionApp.getNotAlert1());
                    intentNotification.putExtra("SalaID", 13);
                    intentNotification.putExtra("TypeID", 5);
                    intentNotification.putExtra("TitleNot", context.getString(R.string.alert_8));
                    PendingIntent mAlarmIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent = PendingIntent.getBroadcast(context, 13, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent = PendingIntent.getBroadcast(context, 13, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (sessionApp.getActivateAlert1()) {
                        if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < timePrayer - 1800000) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timePrayer - 1800000,
                                        mAlarmIntent);
                                alarmManager.setAlarmClock(info, mAlarmIntent);
                            }
                            else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timePrayer - 1800000, mAlarmIntent);
                            }
                        }
                    }
                    if (!sessionApp.getActivateAlert1() && mAlarmIntent != null) {
                        alarmManager.cancel(mAlarmIntent);
                    }
                }

                // Isha reminder with request code 14. It fires 3000000 ms (50 minutes) after the
                // Isha trigger.
                if (i == 6) {
                    long timePrayer = LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000);
                    Intent intentNotification = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification.putExtra("SalaName", context.getString(R.string.alert_content_before_sleeping));
                    intentNotification.putExtra("NotificationType", sessionApp.getNotAlert1());
                    intentNotification.putExtra("SalaID", 14);
                    intentNotification.putExtra("TypeID", 5);
                    intentNotification.putExtra("TitleNot", context.getString(R.string.alert_11));
                    PendingIntent mAlarmIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent = PendingIntent.getBroadcast(context, 14, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent = PendingIntent.getBroadcast(context, 14, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (sessionApp.getActivateAlert1()) {
                        // Example: a trigger of 19:40 gives 20:30, which is set while the current
                        // time is before 20:30.
                        if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < timePrayer + 3000000) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timePrayer + 3000000,
                                        mAlarmIntent);
                                alarmManager.setAlarmClock(info, mAlarmIntent);
                            }
                            else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timePrayer + 3000000, mAlarmIntent);
                            }
                        }
                    }

                    if (!sessionApp.getActivateAlert1() && mAlarmIntent != null) {
                        alarmManager.cancel(mAlarmIntent);
                    }
                }

            } else {
                // Fajr is handled separately because it is anchored to an explicit date rather
                // than only a time of day.
                if (i == 0) {
                    // The locals computed inside this test are not read later.
                    if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) - 60000 <= LoadingRequest.getCurrentTime1(prayerTimes.get(0) + ":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000)) {
                        long currentDate = LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime());
                        long preydate =  LoadingRequest.getCurrentTime1(prayerTimes.get(0) + ":00");
                        long afterDate = sessionApp.getCountTimeChange();
                    }

                    // True while today's Fajr trigger is still ahead. For example, at 23:00 with
                    // Fajr at 04:30 it is false, so tomorrow's date is used.
                    boolean isTimeAfter = LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < LoadingRequest.getCurrentTime1(prayerTimes.get(0) + ":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000);
                    String fajerDate;
                    if (isTimeAfter) {
                        fajerDate = LoadingRequest.getCurrentDate();
                    } else {
                        fajerDate = LoadingRequest.getTomorrowDate();
                    }
                    // Joins the chosen date with the time entry and adds the same offsets as the
                    // other prayers. As a result, the Fajr alarm is set on every run that reaches
                    // index 0, with no future-time check.
                    long timePrayer = LoadingRequest.getTimeWithDate(fajerDate + " " + prayerTimes.get(i) + ":00") + additionalMillis + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000);
                    Intent intent = new Intent(context, WakefulBroadcasterReceiver.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SalaName", prayerName);
                    intent.putExtra("NotificationType", (azanSettingsList.size() > 0 ? azanSettingsList.get(0).getAzanTypeNotification() : 0));
                    intent.putExtra("SalaID", i);
                    intent.putExtra("TypeID", 1);
                    // Fajr always gets the current_pryar_name title; the sunrise title is never
                    // used here.
                    intent.putExtra("TitleNot", context.getString(R.string.current_pryar_name));
                    PendingIntent mAlarmIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent = PendingIntent.getBroadcast(context, i, intent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent = PendingIntent.getBroadcast(context, i, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    // The alarm is set unconditionally, because the date chosen above keeps the
                    // trigger ahead of the current time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timePrayer, mAlarmIntent);
                        alarmManager.setAlarmClock(info, mAlarmIntent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, timePrayer, mAlarmIntent);
                    }


                    // Suhoor reminder with request code 8 and TypeID 2. Its notification type
                    // comes from getAlertActivateSuhor, and it is enabled by
                    // getActivateSahurAlert.
                    Intent intentNotification = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification.putExtra("SalaName", context.getString(R.string.sahoor_sub_txt));
                    intentNotification.putExtra("NotificationType", sessionApp.getAlertActivateSuhor());
                    intentNotification.putExtra("SalaID", 8);
                    intentNotification.putExtra("TypeID", 2);
                    intentNotification.putExtra("TitleNot", context.getString(R.string.sahoor_title));
                    PendingIntent mAlarmIntent1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent1 = PendingIntent.getBroadcast(context, 8, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent1 = PendingIntent.getBroadcast(context, 8, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (sessionApp.getActivateSahurAlert()) {
                        // 3540000 ms is 59 minutes. Example: a Fajr trigger at 04:30 gives a
                        // Suhoor reminder at 03:31. It is offset from the dated Fajr trigger, so
                        // it can fall on tomorrow as well.
                        if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < timePrayer - 3540000) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timePrayer - 3540000,
                                        mAlarmIntent1);
                                alarmManager.setAlarmClock(info, mAlarmIntent1);
                            }
                            else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timePrayer - 3540000, mAlarmIntent1);
                            }
                        }
                    }

                    // When the Suhoor toggle is off, its pending alarm is cancelled.
                    if (!sessionApp.getActivateSahurAlert() && mAlarmIntent1 != null) {
                        alarmManager.cancel(mAlarmIntent1);
                    }


                    // First pre-Fajr reminder with request code 9 and TypeID 3. It fires 5400000
                    // ms (90 minutes) before the Fajr trigger, under the getActivateAlert2 toggle.
                    Intent intentNotification2 = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification2.putExtra("SalaName", context.getString(R.string.alert_content_8));
                    intentNotification2.putExtra("NotificationType", sessionApp.getNotAlert2());
                    intentNotification2.putExtra("SalaID", 9);
                    intentNotification2.putExtra("TypeID", 3);
                    intentNotification2.putExtra("TitleNot", context.getString(R.string.alert_12));

                    PendingIntent mAlarm2Intent1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarm2Intent1 = PendingIntent.getBroadcast(context, 9, intentNotification2,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarm2Intent1 = PendingIntent.getBroadcast(context, 9, intentNotification2,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (sessionApp.getActivateAlert2()) {
                        // Example: a Fajr trigger at 04:30 gives 03:00. The reminder is skipped
                        // when that moment has already passed.
                        if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < timePrayer - 5400000) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timePrayer - 5400000,
                                        mAlarm2Intent1);
                                alarmManager.setAlarmClock(info, mAlarm2Intent1);
                            }
                            else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timePrayer - 5400000, mAlarm2Intent1);
                            }
                        }
                    }
                    // The pending alarm for request code 9 is removed when the toggle is off.
                    if (!sessionApp.getActivateAlert2() && mAlarm2Intent1 != null) {
                        alarmManager.cancel(mAlarm2Intent1);
                    }

                    // Second pre-Fajr reminder with request code 10. It uses the same text and
                    // toggle as code 9 but fires 30 minutes before the Fajr trigger, at 04:00 in
                    // the example above.
                    Intent intentNotification3 = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification3.putExtra("SalaName", context.getString(R.string.alert_content_8));
                    intentNotification3.putExtra("NotificationType", sessionApp.getNotAlert2());
                    intentNotification3.putExtra("SalaID", 10);
                    intentNotification3.putExtra("TypeID", 3);
                    intentNotification3.putExtra("TitleNot", context.getString(R.string.alert_12));
                    PendingIntent mAlarm3Intent1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarm3Intent1 = PendingIntent.getBroadcast(context, 10, intentNotification3,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarm3Intent1 = PendingIntent.getBroadcast(context, 10, intentNotification3,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (sessionApp.getActivateAlert2()) {
                        if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) < timePrayer - 1800000) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timePrayer - 1800000,
                                        mAlarm3Intent1);
                                alarmManager.setAlarmClock(info, mAlarm3Intent1);
                            }
                            else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timePrayer - 1800000, mAlarm3Intent1);
                            }
                        }
                    }


                    // The pending alarm for request code 10 is removed when getActivateAlert2 is
                    // off.
                    if (!sessionApp.getActivateAlert2() && mAlarm3Intent1 != null) {
                        alarmManager.cancel(mAlarm3Intent1);
                    }
                }
            }
        }
        // Sent after the loop with true, however many alarms were actually set.
        setStatusBarIcon(context, true);
    }

    /**
     * Builds a PendingIntent for each request code that setAlarm uses, covering only the indexes
     * present in the loaded list, and cancels it. Matching is done by request code and
     * Intent.filterEquals, which ignores extras, so the extras set here need not equal those used
     * when scheduling. The loop also repeats setAlarm's setup and fills the shared fields as a
     * side effect.
     */
    public void cancelAllAlarm(final Context context)
    {
        Log.i("TagAlarm", "cancelAllAlarm  Fired!");
        sessionApp = new SessionApp(context);
        LanguageApp.setAppLanguage(sessionApp.getLang(), context);
        DBUtili db = DBUtili.getInstance(MyApplication.getInstance());
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        db.openDB();
        prayerTimes = PrayTimeCalculation.PrayerTimeList(context);
        Calendar c = Calendar.getInstance();
        UmmalquraCalendar sCalendar = new UmmalquraCalendar(new Locale("en"));
        sCalendar.setTime(c.getTime());
        // Nothing is cancelled when the AlarmManager service cannot be obtained.
        if (alarmManager!=null) {
        // Request codes 0 to 3, 5 and 6 are cancelled through the prayer indexes, and codes 8 to
        // 15 through the reminder blocks under indexes 0, 1, 2, 5 and 6.
        for (int i = 0; i < prayerTimes.size(); i++) {
            long vtimeAddition = 0;
            switch (i) {
                case 0:
                    vtimeAddition = sessionApp.getAdditionalTimeFajer();
                    break;
                case 1:
                    vtimeAddition = sessionApp.getAdditionalTimeSunrise();
                    break;
                case 2:
                    vtimeAddition = sessionApp.getAdditionalTimeDuhor();
                    break;
                case 3:
                    vtimeAddition = sessionApp.getAdditionalTimeAsr();
                    break;
                case 5:
                    vtimeAddition = sessionApp.getAdditionalTimeMaghreb();
                    break;
                case 6:
                    vtimeAddition = sessionApp.getAdditionalTimeIsha();
                    break;
            }

            if (i == 0) {
                settingId = 1;
                prayerName = context.getString(R.string.fajr);
            }

            if (i == 1) {
                settingId = 6;
                prayerName = context.getString(R.string.sunrisetime);
            }

            if (i == 2) {
                settingId = 2;
                prayerName = context.getString(R.string.dhuhr);
            }

            if (i == 3) {
                settingId = 3;
                prayerName = context.getString(R.string.asr);
            }

            if (i == 5) {
                settingId = 4;
                prayerName = context.getString(R.string.maghrib);
            }

            if (i == 6) {
                settingId = 5;
                prayerName = context.getString(R.string.ishaa);
            }

            // The lookup runs exactly as in setAlarm. Here its result only feeds the
            // NotificationType extra, which plays no part in matching.
            List<AzanSettings> azanSettingsList = db.GetAzanSettingsMain(settingId);
            if (azanSettingsList.size() > 0) {
                additionalTime = azanSettingsList.get(0).getTimeAdditional();
                additionalMillis = (additionalTime+vtimeAddition) * 60 * 1000;
            }

            // Same split as in setAlarm: index 0 is handled in the else-if and index 4 is skipped.
            if (i != 0 && i != 4) {
                Intent azanIntent1 = new Intent(context, WakefulBroadcasterReceiver.class);
                azanIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                azanIntent1.putExtra("SalaName", prayerName);
                azanIntent1.putExtra("NotificationType", (azanSettingsList.size()>0?azanSettingsList.get(0).getAzanTypeNotification():0));
                azanIntent1.putExtra("SalaID", i);
                azanIntent1.putExtra("TypeID", 1);
                azanIntent1.putExtra("TitleNot", context.getString(R.string.current_pryar_name));

                PendingIntent mAlarmIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAlarmIntent = PendingIntent.getBroadcast(context, i, azanIntent1,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                else {
                    mAlarmIntent = PendingIntent.getBroadcast(context, i, azanIntent1,  PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Without FLAG_NO_CREATE, getBroadcast creates the PendingIntent if none exists,
                // so the null check is a guard only. cancel removes any alarm registered with a
                // matching intent.
                if (mAlarmIntent != null) {
                    alarmManager.cancel(mAlarmIntent);
                }

                // Cancels the morning reminder with request code 12. The differing SalaName and
                // TitleNot extras do not affect the match.
                if (i == 1) {
                    Intent intentNotification = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification.putExtra("SalaName", context.getString(R.string.alarms));
                    intentNotification.putExtra("NotificationType", sessionApp.getNotAlert1());
                    intentNotification.putExtra("SalaID", 12);
                    intentNotification.putExtra("TypeID", 5);
                    intentNotification.putExtra("TitleNot", context.getString(R.string.alert_content_morning));
                    PendingIntent mAlarmIntent1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent1 = PendingIntent.getBroadcast(context, 12, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent1 = PendingIntent.getBroadcast(context, 12, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (mAlarmIntent1!=null) {
                        alarmManager.cancel(mAlarmIntent1);
                    }
                }

                // Cancels the Dhuhr reminder with request code 11.
                if (i == 2) {
                    Intent intentNotification2 = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification2.putExtra("SalaName", context.getString(R.string.alarms));
                    intentNotification2.putExtra("NotificationType",  sessionApp.getNotAlert3());
                    intentNotification2.putExtra("SalaID", 11);
                    intentNotification2.putExtra("TypeID", 4);
                    intentNotification2.putExtra("TitleNot", context.getString(R.string.alert_content_4));
                    PendingIntent mAlarmIntent2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent2 = PendingIntent.getBroadcast(context, 11, intentNotification2,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent2 = PendingIntent.getBroadcast(context, 11, intentNotification2,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (mAlarmIntent2!=null) {
                        alarmManager.cancel(mAlarmIntent2);
                    }
                }

                // Cancels the Maghrib reminder with request code 13.
                if (i == 5) {
                    Intent intentNotification = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification.putExtra("SalaName", context.getString(R.string.alarms));
                    intentNotification.putExtra("NotificationType", sessionApp.getNotAlert1());
                    intentNotification.putExtra("SalaID", 13);
                    intentNotification.putExtra("TypeID", 5);
                    intentNotification.putExtra("TitleNot", context.getString(R.string.alert_content_evning));
                    PendingIntent mAlarmIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent3 = PendingIntent.getBroadcast(context, 13, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent3 = PendingIntent.getBroadcast(context, 13, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (mAlarmIntent3!=null) {
                        alarmManager.cancel(mAlarmIntent3);
                    }
                }

                // Cancels the Isha reminder with request code 14. The two calls before the intent
                // are evaluated and their results dropped.
                if (i == 6) {
                    LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":00" );
                    sessionApp.getCountTimeChange();
                    Intent intentNotification = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification.putExtra("SalaName", context.getString(R.string.alert_content_before_sleeping));
                    intentNotification.putExtra("NotificationType", sessionApp.getNotAlert1());
                    intentNotification.putExtra("SalaID", 14);
                    intentNotification.putExtra("TypeID", 5);
                    intentNotification.putExtra("TitleNot", context.getString(R.string.alert_11));
                    PendingIntent mAlarmIntent5;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent5 = PendingIntent.getBroadcast(context, 14, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent5 = PendingIntent.getBroadcast(context, 14, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (mAlarmIntent5!=null) {
                        alarmManager.cancel(mAlarmIntent5);
                    }
                }

                // Cancels the sunrise reminder with request code 15, which setAlarm creates in the
                // index 1 block alongside code 12.
                if (i == 1) {
                    LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":00" );
                    sessionApp.getCountTimeChange();
                    Intent intentNotification = new Intent(context, WakefulBroadcasterReceiver.class);
                    intentNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNotification.putExtra("SalaName", context.getString(R.string.alert_content_waking_up));
                    intentNotification.putExtra("NotificationType", sessionApp.getNotAlert1());
                    intentNotification.putExtra("SalaID", 15);
                    intentNotification.putExtra("TypeID", 5);
                    intentNotification.putExtra("TitleNot", context.getString(R.string.alert_10));
                    PendingIntent mAlarmIntent6;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mAlarmIntent6 = PendingIntent.getBroadcast(context, 15, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        mAlarmIntent6 = PendingIntent.getBroadcast(context, 15, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (mAlarmIntent6!=null) {
                        alarmManager.cancel(mAlarmIntent6);
                    }
                }

                // Logs the PendingIntent built for each prayer index after its cancellation.
                Log.i("TagAlarm", "cancelAllAlarm  mAlarmIntent!"+mAlarmIntent);
            } else if (i == 0) {
                Intent intent = new Intent(context, WakefulBroadcasterReceiver.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SalaName", prayerName);
                intent.putExtra("NotificationType", (azanSettingsList.size()>0?azanSettingsList.get(0).getAzanTypeNotification():0));
                intent.putExtra("SalaID", i);
                intent.putExtra("TypeID", 1);
                intent.putExtra("TitleNot", context.getString(R.string.current_pryar_name));
                PendingIntent mAlarmIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAlarmIntent = PendingIntent.getBroadcast(context, i, intent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                else {
                    mAlarmIntent = PendingIntent.getBroadcast(context, i, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
                }

                if (mAlarmIntent != null) {
                    alarmManager.cancel(mAlarmIntent);
                }

                Intent intentNotification = new Intent(context, WakefulBroadcasterReceiver.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentNotification.putExtra("SalaName", context.getString(R.string.sahoor_sub_txt));
                intentNotification.putExtra("NotificationType", sessionApp.getAlertActivateSuhor());
                intentNotification.putExtra("SalaID", 8);
                intentNotification.putExtra("TypeID", 2);
                intentNotification.putExtra("TitleNot", context.getString(R.string.sahoor_title));
                PendingIntent mAlarmIntent1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAlarmIntent1 = PendingIntent.getBroadcast(context, 8, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                else {
                    mAlarmIntent1 = PendingIntent.getBroadcast(context, 8, intentNotification,  PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Cancels the Suhoor reminder with request code 8.
                if (mAlarmIntent1 != null) {
                    alarmManager.cancel(mAlarmIntent1);
                }

                Intent intentNotification2 = new Intent(context, WakefulBroadcasterReceiver.class);
                intentNotification2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentNotification2.putExtra("SalaName", context.getString(R.string.alarms));
                intentNotification2.putExtra("NotificationType", sessionApp.getNotAlert2());
                intentNotification2.putExtra("SalaID", 9);
                intentNotification2.putExtra("TypeID", 3);
                intentNotification2.putExtra("TitleNot", context.getString(R.string.alert_content_2));
                PendingIntent mAlarm2Intent1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAlarm2Intent1 = PendingIntent.getBroadcast(context, 9, intentNotification2,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                else {
                    mAlarm2Intent1 = PendingIntent.getBroadcast(context, 9, intentNotification2,  PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Cancels the 90-minute reminder with request code 9.
                if (mAlarm2Intent1 != null) {
                    alarmManager.cancel(mAlarm2Intent1);
                }

                Intent intentNotification3 = new Intent(context, WakefulBroadcasterReceiver.class);
                intentNotification3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentNotification3.putExtra("SalaName", context.getString(R.string.alarms));
                intentNotification3.putExtra("NotificationType", sessionApp.getNotAlert2());
                intentNotification3.putExtra("SalaID", 10);
                intentNotification3.putExtra("TypeID", 3);
                intentNotification3.putExtra("TitleNot", context.getString(R.string.alert_content_2));
                PendingIntent mAlarm3Intent1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAlarm3Intent1 = PendingIntent.getBroadcast(context, 10, intentNotification3,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                else {
                    mAlarm3Intent1 = PendingIntent.getBroadcast(context, 10, intentNotification3,  PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Cancels the 30-minute reminder with request code 10.
                if (mAlarm3Intent1 != null) {
                    alarmManager.cancel(mAlarm3Intent1);
                }
            }
        }
        }

    }

    /**
     * Called by onReceive before a new notification is posted. It cancels notification id 159 and
     * then sends a broadcast with a custom action that any receiver registered for it will get. An
     * IllegalArgumentException from sending is only printed.
     */
    public void CancelNotification(Context context) {
        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(159);
        try {
            Intent intent = new Intent();
            intent.setAction("com.hello.action");
            context.sendBroadcast(intent);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true while a call is in progress or the phone is ringing. onReceive calls this up to
     * three times per broadcast, so the answer can change between calls.
     */
    public boolean isCallActive(Context context){
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return manager.getMode() == AudioManager.MODE_IN_CALL || manager.getMode() == AudioManager.MODE_RINGTONE;
    }

    /**
     * Sends the alarm-changed broadcast with the alarmSet extra set to enabled. setAlarm calls it
     * with true once the loop has finished.
     */
    public void setStatusBarIcon(Context context, boolean enabled) {
        Intent alarmChanged = new Intent("android.intent.action.ALARM_CHANGED");
        alarmChanged.putExtra("alarmSet", enabled);
        alarmChanged.setComponent(new ComponentName(context.getPackageName(), "android.intent.action.ALARM_CHANGED"));
        context.sendBroadcast(alarmChanged);
    }
}
