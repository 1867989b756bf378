/*
 * Exercises the athan chain under Robolectric. The daily broadcast and boot set AlarmManager
 * alarms tagged with a SalaID extra. Firing one posts notification 159, which then opens the alarm
 * screen, schedules SimpleWakefulService's job, or stays silent, depending on the saved type.
 * setUp shifts the default zone so the local clock reads about 00:30 and sets a longitude that
 * matches it. It also resets the static DBUtili and WorkManager instances and computes today's
 * prayer times into times, and tearDown undoes each of these. The helpers read scheduled alarms
 * back by SalaID, fire them, and build expected times and raw-resource sources.
 */
package com.lorvirio.android.muminun.Alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.lorvirio.android.muminun.Common.AlarmReceiverActivity;
import com.lorvirio.android.muminun.Common.AppAlarmActivity;
import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.Dialog.DialogPermissionNotif;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProvider;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProviderMini;
import com.lorvirio.android.muminun.Schedual.TestJobService;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SavedSession;
import com.lorvirio.android.muminun.Utility.SessionApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Athan alarms, notifications, the alarm screen, boot and widgets. The host's alarms,
 * broadcasts, jobs, work, services, notifications and widgets are Robolectric's. The clock reads
 * about 00:30 (a zone picked for it, at a longitude whose noon is near 12:00), so every prayer of
 * the day is still ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    /**
     * Read when the test object is built, before setUp changes the default, and restored in
     * tearDown so later tests see the real zone.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    private Application app;
    private DBUtili db;
    private AlarmManager alarms;
    private NotificationManager notifications;
    private JobScheduler jobs;
    private List<String> times;

    @Before
    public void setUp() {
        // Minutes since UTC midnight, from 0 to 1439.
        long minutesUtc = System.currentTimeMillis() / 60000 % 1440;
        // The offset in minutes that makes local time read 00:30. At 14:00 UTC (840), floorMod(30
        // - 840, 1440) gives 630, that is UTC+10:30.
        long offset = Math.floorMod(30 - minutesUtc, 1440L);
        // Offsets above twelve hours are taken the other way round, so the zone stays within ±12
        // h. At 23:00 UTC (1380) floorMod gives 1410, which becomes -30.
        if (offset > 720) {
            offset -= 1440;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset * 60000, "Test"));
        app = RuntimeEnvironment.getApplication();
        SessionApp session = SavedSession.open(app);
        session.setLang("en");
        session.setUserLatitude("21.4225");
        // The sun moves one degree of longitude every four minutes, so offset / 4 puts local solar
        // noon near 12:00 in the test zone. An offset of 630 gives longitude 157.5.
        session.setUserLongitude(String.valueOf(offset / 4.0));
        session.setCityName("Mecca");
        // DBUtili and WorkManager keep their instances in statics, which outlive one test's
        // application. WorkManager gets the app's own configuration.
        DBUtili.sharedInstance = null;
        DBUtili.dbHelper = null;
        // A fresh helper is built against this test's application, opened, and given its athan
        // rows before any test changes settings through it.
        db = DBUtili.getInstance(app);
        db.openDB();
        db.AddAthan();
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        // Installing this instance as the delegate makes WorkManager.getInstance(app) return it,
        // built from the app's own Configuration.Provider.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        // Any data source a player opens reports a 60 s duration and no preparation delay, so
        // ShadowMediaPlayer can prepare and start it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Today's times as HH:mm strings. The assertions below use index 0 for Fajr, 1 for
        // sunrise, 2 for Dhuhr, 3 for Asr, 5 for Maghrib and 6 for Isha.
        times = PrayTimeCalculation.PrayerTimeList(app);
    }

    @After
    public void tearDown() {
        // Clears the WorkManager delegate and the player the service keeps in a static, so nothing
        // tied to this test's application reaches the next test.
        WorkManagerImpl.setDelegate(null);
        SimpleWakefulService.mMediaPlayer = null;
        // The static helper is closed before its statics are cleared, so the database is not left
        // open when the next setUp builds a new one.
        DBUtili.dbHelper.close();
        DBUtili.dbHelper = null;
        DBUtili.sharedInstance = null;
        TimeZone.setDefault(savedZone);
    }

    /** SalaID to trigger time of the alarms set for WakefulBroadcasterReceiver. */
    private Map<Integer, Long> prayerAlarms() {
        // A TreeMap keeps the SalaIDs in order for the set comparisons. A later alarm with the
        // same SalaID overwrites an earlier one.
        Map<Integer, Long> found = new TreeMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Alarms whose intent has no SalaID extra are skipped.
            if (intent.hasExtra("SalaID")) {
                found.put(intent.getIntExtra("SalaID", -1), alarm.triggerAtTime);
            }
        }
        return found;
    }

    /** Today's time of the prayer list's index, moved by minutes. */
    private long at(int index, int minutes) {
        // ":00" is appended because the list holds HH:mm. For example, at(2, 5 - 120) is Dhuhr's
        // time minus 115 minutes, in the same milliseconds as triggerAtTime.
        return LoadingRequest.getCurrentTime1(times.get(index) + ":00") + minutes * 60000L;
    }

    /** The alarm of SalaID goes off. */
    private void fire(int salaId) throws Exception {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Every alarm with a matching SalaID is sent, and the main looper is then idled so the
            // receiver and anything it posts actually run.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("SalaID", -1) == salaId) {
                alarm.operation.send();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DataSource raw(int id) {
        // The expected source is built from the android.resource URI of the app's package and the
        // resource id, the same form the players are compared against.
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyBroadcastSetsOneAlarmPerPrayerAtItsTime() {
        // Settings ids: 1 Fajr, 2 Dhuhr, 3 Asr, 4 Maghrib, 5 Isha, 6 sunrise.
        db.AddAditionalTime(2, 5);
        // The broadcast is delivered on the main looper, so the receiver that sets the alarms runs
        // only after idle.
        LoadingRequest.SendDailyBroadCast(app);
        shadowOf(Looper.getMainLooper()).idle();
        Map<Integer, Long> set = prayerAlarms();
        // Fajr, sunrise, Dhuhr, Asr, Maghrib and Isha (index 4, sunset, has none), and the alerts
        // on by default: before Dhuhr (11), morning (12), evening (13), before sleep (14) and
        // waking up (15). Suhoor (8) and the night alerts (9, 10) are off.
        assertEquals(new TreeSet<>(Arrays.asList(0, 1, 2, 3, 5, 6, 11, 12, 13, 14, 15)), set.keySet());
        // These alarms keep their computed times exactly. Index 2 is checked separately because of
        // its added minutes.
        for (int i : new int[]{0, 1, 3, 5, 6}) {
            assertEquals(at(i, 0), (long) set.get(i));
        }
        // Dhuhr's own five minutes move it and its alert two hours before.
        assertEquals(at(2, 5), (long) set.get(2));
        assertEquals(at(2, 5 - 120), (long) set.get(11));
        // The morning alert, 12, sits 30 minutes before sunrise, which is index 1.
        assertEquals(at(1, -30), (long) set.get(12));
    }

    @Test
    public void bootCompletedReschedulesStartsTheServiceAndKeepsWorkAndJob() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Boot with the default settings yields the same 11 alarms as the daily broadcast.
        assertEquals(11, prayerAlarms().size());
        assertEquals(BackgroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("ScheduleAlarms").get();
        // The unique work is checked only for being enqueued; it is not run here.
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // WorkManager's own job for the work does not take the hourly job's place.
        List<String> services = new ArrayList<>();
        for (JobInfo job : jobs.getAllPendingJobs()) {
            services.add(job.getService().getClassName());
        }
        // The list of services is the failure message, so a failure shows which jobs were pending.
        assertTrue(services.toString(), services.contains(TestJobService.class.getName()));
    }

    @Test
    public void prayerTimeOnALockedScreenOpensTheAlarmScreenWithTheChosenAthan() throws Exception {
        db.AddSound(1, 3); // Fajr's sound 3
        new WakefulBroadcasterReceiver().setAlarm(app);
        // With the keyguard locked, the notification is expected to carry a full-screen intent. On
        // an open screen, as in the next test, it has none.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        fire(0);
        Notification shown = shadowOf(notifications).getNotification(159);
        assertEquals("Fajr", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent fullScreen = shadowOf(shown.fullScreenIntent).getSavedIntent();
        assertEquals(AlarmReceiverActivity.class.getName(), fullScreen.getComponent().getClassName());

        // The full-screen intent is replayed into a real activity to check what the alarm screen
        // does with it.
        ActivityController<AlarmReceiverActivity> controller = Robolectric.buildActivity(AlarmReceiverActivity.class, fullScreen).setup();
        AlarmReceiverActivity screen = controller.get();
        // 500 ms of looper time lets the screen fill its texts and start its player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.titleText.getText().toString().endsWith(" Fajr"));
        assertEquals("Mecca", screen.locationText.getText().toString());
        // Fajr's sound 3 is its own recording.
        assertEquals(raw(R.raw.fajer_a), shadowOf(screen.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.mediaPlayer).getState());
        screen.stopAlarmLayout.performClick();
        assertTrue(screen.isFinishing());
        // Stopping finishes the screen and sets its player field to null.
        assertNull(screen.mediaPlayer);
        // The controller is driven through destroy so the screen's lifecycle ends within this
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    public void athanModeOnAnOpenScreenPlaysTheAthanUntilTheNotificationIsCancelled() throws Exception {
        db.AddSound(2, 3); // Dhuhr's sound 3
        new WakefulBroadcasterReceiver().setAlarm(app);
        fire(2);
        Notification shown = shadowOf(notifications).getNotification(159);
        assertEquals("Dhuhr", shown.extras.getString(Notification.EXTRA_TEXT));
        // An unlocked screen gets no full-screen intent, and athan mode posts no "silent" group.
        assertNull(shown.fullScreenIntent);
        assertNull(shown.getGroup());
        // Athan mode schedules the service's job, which the silent and notify-only test below
        // expects to be absent.
        assertNotNull(jobs.getPendingJob(SimpleWakefulService.JOB_ID));

        // The service, with the extras the receiver hands it, plays Dhuhr's athan 3.
        SimpleWakefulService service = Robolectric.buildService(SimpleWakefulService.class).create().get();
        service.onHandleWork(new Intent().putExtra("CurrentAzan", 2).putExtra("NotificationType", 0));
        assertEquals(raw(R.raw.athan_d), shadowOf(SimpleWakefulService.mMediaPlayer).getDataSource());
        // The notification's cancel action goes to AutoStart, which stops the athan, and its
        // broadcast stops the service's call check and flip sensor too.
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(159));
        assertNull(SimpleWakefulService.mMediaPlayer);
        // The service itself was registered as the sensor listener, so it must no longer be
        // registered.
        assertFalse(shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).hasListener(service));
    }

    @Test
    public void notifyOnlyAndSilentModesPlayNoAthan() throws Exception {
        db.AddTypeNotification(3, 1); // Asr: notify only
        db.AddTypeNotification(4, 2); // Maghrib: silent
        new WakefulBroadcasterReceiver().setAlarm(app);
        // Asr and Maghrib both post under id 159, so each check reads the latest notification.
        fire(3);
        Notification asr = shadowOf(notifications).getNotification(159);
        assertEquals("Asr", asr.extras.getString(Notification.EXTRA_TEXT));
        assertNull(asr.getGroup());
        fire(5);
        Notification maghrib = shadowOf(notifications).getNotification(159);
        assertEquals("Maghrib", maghrib.extras.getString(Notification.EXTRA_TEXT));
        // NotificationCompat's mark of a silent notification.
        assertEquals("silent", maghrib.getGroup());
        // Neither mode schedules the job that plays the athan.
        assertNull(jobs.getPendingJob(SimpleWakefulService.JOB_ID));
    }

    @Test
    public void backgroundServiceKeepsTheNextPrayerInItsOngoingNotification() throws Exception {
        // create and startCommand start the service, which goes to the foreground with
        // notification 1475.
        BackgroundService service = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1).get();
        assertEquals(1475, shadowOf(service).getLastForegroundNotificationId());
        // At 00:30 every prayer is still ahead, so the title names Fajr, with its time in format
        // 2.
        String expected = "Mecca  |  Fajr : " + LoadingRequest.getAddTimeValue(times.get(0) + ":00", 0, 2);
        String shown = "";
        // The service updates from a timer thread, so the loop sleeps and idles until the title
        // matches, for up to 1000 rounds of 20 ms.
        for (int i = 0; i < 1000 && !shown.equals(expected); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Notification ongoing = shadowOf(notifications).getNotification(1475);
            if (ongoing != null) {
                shown = text(ongoing.contentView.apply(app, null), R.id.title);
                // Every version of the notification seen must keep the ongoing flag.
                assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
            }
        }
        // The timer is cancelled before the assertion, so it stops whether or not the title
        // matched.
        service.timer.cancel();
        assertEquals(expected, shown);
    }

    @Test
    public void silentSpanRingsAgainOnlyAfterSilencingTheRingerItself() throws Exception {
        BackgroundService service = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1).get();
        // The timer is created asynchronously. Once it exists, it and the pending tick are
        // stopped, so only the calls by hand below change the ringer.
        for (int i = 0; i < 500 && service.timer == null; i++) {
            Thread.sleep(10);
        }
        service.timer.cancel();
        service.handler.removeCallbacks(service.tickRunnable);
        // The service is given today's times directly, since its own tick no longer fills them.
        service.prayerTimes = new ArrayList<>(times);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Isha silences for 45 minutes; ticks 31 and 2698 after its time, the latter past the
        // half hour after which the state is 3.
        db.AddSilentAzan(5, 1, 45);
        service.azanElapsed = 30;
        service.UpdateUIAzan(0, "+00:00:31", 1);
        // At 31 s into Isha's 45-minute span the service has silenced the ringer.
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        service.azanElapsed = 2697;
        service.UpdateUIAzan(0, "+00:44:58", 3);
        // At 2698 s the span is over, so the ringer the service silenced is turned back to normal.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        // A ringer the user had silenced before is left silent after the span.
        db.AddSilentAzan(5, 1, 1);
        // The flags the first span left behind are reset by hand before the second span, which
        // lasts one minute.
        service.canSilence = true;
        service.normalRingerSet = false;
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        service.azanElapsed = 30;
        service.UpdateUIAzan(0, "+00:00:31", 1);
        service.azanElapsed = 100;
        // At 100 s the one-minute span is over, yet the ringer stays silent because the service
        // did not silence it.
        service.UpdateUIAzan(0, "+00:01:41", 1);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        // onDestroy is called directly because the service was never stopped through a controller.
        service.onDestroy();
    }

    @Test
    public void widgetsShowPlaceDateAndTimesAndTheirButtonsOpenHomeScreens() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int big = shadowOf(manager).createWidget(MumAppWidgetProvider.class, R.layout.mum_appwidget_layout);
        int mini = shadowOf(manager).createWidget(MumAppWidgetProviderMini.class, R.layout.mum_appwidget_mini_layout);
        // The big and mini widgets are both checked the same way.
        for (int id : new int[]{big, mini}) {
            View widget = shadowOf(manager).getViewFor(id);
            assertEquals("Mecca", text(widget, R.id.AddressName));
            assertEquals(LoadingRequest.getCurrentDate(), text(widget, R.id.DateMeladi));
            // Times are shown in format 2, as in the service's ongoing title.
            assertEquals(LoadingRequest.getAddTimeValue(times.get(0) + ":00", 0, 2), text(widget, R.id.fajrTime));
            assertEquals(LoadingRequest.getAddTimeValue(times.get(6) + ":00", 0, 2), text(widget, R.id.IshaTime));
            // At 00:30 Fajr is the prayer named as current.
            assertEquals("Fajr", text(widget, R.id.CurentSalaName));
            widget.findViewById(R.id.navQuran).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
            // The Quran button opens Home with Id 1122.
            assertEquals(1122, opened.getIntExtra("Id", 0));
        }
    }

    @Test
    public void alertSwitchedOffOnTheAlertsScreenIsNoLongerScheduledAfterClose() {
        AppAlarmActivity screen = Robolectric.buildActivity(AppAlarmActivity.class).setup().get();
        // Robolectric hands a broadcast's receiver the sender's context, and each context has its
        // own alarm manager: the screen's holds what the screen's broadcasts schedule.
        alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        LoadingRequest.SendDailyBroadCast(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prayerAlarms().containsKey(12));
        DialogAppSetting alerts = (DialogAppSetting) screen.getFragmentManager().findFragmentById(android.R.id.content);
        alerts.alert1Switch.setChecked(false);   // the morning and waking-up athkar (12 and 15)
        // Closing the dialog is what applies the switch and finishes the screen. Only after that
        // are alerts 12 and 15 no longer scheduled.
        alerts.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertFalse(prayerAlarms().containsKey(12) || prayerAlarms().containsKey(15));
    }

    @Test
    public void homeAsksForExactAlarmsAndTheMakersAutoStart() {
        // The brand and the installed security package together set up the maker's auto-start
        // path. Exact alarms are denied, so Home first shows DialogPermissionNotif.
        ShadowBuild.setBrand("Xiaomi");
        PackageInfo security = new PackageInfo();
        security.packageName = "com.miui.securitycenter";
        security.applicationInfo = new ApplicationInfo();
        security.applicationInfo.packageName = security.packageName;
        shadowOf(app.getPackageManager()).installPackage(security);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DialogPermissionNotif permission = (DialogPermissionNotif) home.getFragmentManager().findFragmentByTag("Dialog");
        permission.doneButton.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        // The done button asks for the exact-alarm setting, scoped to this package by the data
        // URI.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // The auto-start prompt is the latest AlertDialog. Its positive button opens the
        // auto-start activity of that security package.
        AlertDialog autoStart = ShadowAlertDialog.getLatestAlertDialog();
        autoStart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
                shadowOf(home).getNextStartedActivity().getComponent());
    }
}
