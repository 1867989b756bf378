/*
 * Builds the home menu and keeps its header current. onCreate opens the database, starts the sync
 * service, runs one-time setup steps guarded by SessionApp flags and wires every menu button, most
 * of them through openEntry. Launch extras for ads and deep links are read only on a fresh start.
 * onResume redraws the header, refreshes both widget types after a place change and, with auto
 * location and the fine-location permission, subscribes to location updates that onPause removes.
 * showPlaceAndPrayer combines the session, the Ummalqura calendar, PrayTimeCalculation and the
 * athan settings rows to pick the next prayer.
 */
package com.lorvirio.android.muminun.Common;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Alarms.SyncDataService;
import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.Dialog.DialogAudioList;
import com.lorvirio.android.muminun.Dialog.DialogPermissionNotif;
import com.lorvirio.android.muminun.Dialog.DialogQibla;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProvider;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProviderMini;
import com.lorvirio.android.muminun.Utility.AutoStartHelper;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.HomeSettingsClickListener;
import unnamed.LocationUpdateRunnable;
import unnamed.MasbahaDialogClickListener;
import unnamed.OpenAudioListClickListener;
import unnamed.StringUtils;

/**
 * The main menu: the place, today's date in both calendars and the next prayer, and one entry per
 * Home position of Constance.FullscreenPosition. Each entry opens its screen or dialog, which
 * requests the full-screen ad of its Home position itself. The widgets, notifications, FCM and the
 * alarm screen open entries through the "Id" extra.
 */
public class HomeActivity extends BaseActivity {
    public SessionApp session;
    public LoadingRequest loadingRequest;
    public DBUtili dbUtili;
    public TextView placeText, dateText, nextPrayerText;
    /**
     * Non-null only between the subscription in onResume and onPause; onPause uses it to tell
     * whether updates must be removed.
     */
    public LocationManager locationManager;

    /**
     * While auto location is on, each fix is stored through LocationUpdateRunnable and the
     * screen shows the times for it.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // run() is called directly, so the fix is stored on this callback's thread before the
            // header is redrawn from it.
            new LocationUpdateRunnable(HomeActivity.this, location.getLatitude(), location.getLongitude()).run();
            showPlaceAndPrayer();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The session and loading helper are created before super.onCreate, so they already exist
        // while the base class sets up.
        session = new SessionApp(this);
        loadingRequest = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        dbUtili = DBUtili.getInstance(MyApplication.getInstance());
        // openDB must come before the first showPlaceAndPrayer in onResume, which reads the athan
        // settings rows through dbUtili.
        dbUtili.openDB();
        // SyncDataService fills the athan settings rows and the athkar the screens read.
        startService(new Intent(this, SyncDataService.class));
        // The first time Home opens, the daily alarms are scheduled; from then on a new place
        // reschedules them (LocationUpdateRunnable, SelectLocationActivity).
        if (!session.getFirstLoadHome()) {
            session.setFirstLoadHome(true);
            LoadingRequest.SendDailyBroadCast(this);
        }
        // Once, on phones whose maker has an auto-start screen, the user is asked to let the app
        // start on its own there, so the athan alarms keep firing.
        if (!session.getAutoStart()) {
            session.setAutoStart(true);
            AutoStartHelper.getInstance().getAutoStartPermission(this);
        }

        // showPlaceAndPrayer writes to these three views and is called from onResume and the
        // location listener, so they must be found here before either can run.
        placeText = findViewById(R.id.HomePlace);
        dateText = findViewById(R.id.HomeDate);
        nextPrayerText = findViewById(R.id.HomeNextPrayer);

        // Each entry button passes its own Home position to openEntry; the voice library, masbaha
        // and alerts buttons use listener classes of their own instead.
        findViewById(R.id.HomeQuran).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeQuran));
        findViewById(R.id.HomeListenQuran).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeListenQuran));
        findViewById(R.id.HomeAthan).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeAthan));
        findViewById(R.id.HomeAthkar).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeAthkar));
        findViewById(R.id.HomeVideo).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeVideo));
        findViewById(R.id.HomeVoiceLibrary).setOnClickListener(new OpenAudioListClickListener(this));
        findViewById(R.id.HomeRead).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeRead));
        findViewById(R.id.HomeExam).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeExam));
        findViewById(R.id.HomeHadeth).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeHadeth));
        findViewById(R.id.HomeQibla).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeQibla));
        findViewById(R.id.HomeMasbaha).setOnClickListener(new MasbahaDialogClickListener(this));
        findViewById(R.id.HomeNearMasjed).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeNearMasjed));
        findViewById(R.id.HomeAlarm).setOnClickListener(new HomeSettingsClickListener(this));
        findViewById(R.id.HomeSetting).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeSetting));
        findViewById(R.id.HomeLive).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeLive));
        findViewById(R.id.HomeCalendar).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeCalendar));
        findViewById(R.id.HomeLocation).setOnClickListener(v -> openEntry(Constance.FullscreenPosition.HomeLocation));

        // Exact alarms need the user's consent from Android 12 on; DialogPermissionNotif leads
        // to that setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !((AlarmManager) getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
            new DialogPermissionNotif().show(getFragmentManager(), "Dialog");
        }

        Bundle extras = getIntent().getExtras();
        // Extras are handled only when savedInstanceState is null, so re-creating the activity,
        // for example after a rotation, does not show the ad or open the deep-linked screen a
        // second time.
        if (extras != null && savedInstanceState == null) {
            if (extras.getBoolean("AllowPopupAd", false)) {
                new AdManager(this).BuildPopupComponentAds();
            }
            // A missing BackAds key reads as 0, and any value of 0 or less shows no full-screen
            // ad.
            int backAds = extras.getInt("BackAds", 0);
            if (backAds > 0) {
                new AdManager(this).BuildFullComponentAds(backAds);
            }
            // A missing Id reads as 0 and opens nothing; a positive code with no branch in
            // openDeepLink is ignored as well.
            int id = extras.getInt("Id", 0);
            if (id > 0) {
                openDeepLink(id, extras);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, so a place or prayer-time setting changed on another screen
        // shows as soon as Home is back in front.
        showPlaceAndPrayer();
        // Splash sets the flag on every start of the app, so the invitation to share shows once
        // per start.
        if (session.getShowShareHomePage()) {
            // The flag is cleared before the dialog is built, so leaving Home and coming back
            // during the same start does not ask again; choosing later only dismisses the dialog.
            session.setShowShareHomePage(false);
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.home_share_title))
                    .setMessage(getString(R.string.home_share_message))
                    .setPositiveButton(getString(R.string.home_share_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            LoadingRequest.shareTet(getString(R.string.share), HomeActivity.this);
                        }
                    })
                    .setNegativeButton(getString(R.string.home_share_later), null)
                    .show();
        }
        // A new place changes what the widgets show.
        if (session.getLocationChanged()) {
            // The flag is cleared first, so each place change refreshes the widgets once, on the
            // next resume of Home.
            session.setLocationChanged(false);
            updateWidgets(MumAppWidgetProvider.class);
            updateWidgets(MumAppWidgetProviderMini.class);
        }
        // Updates are requested only with auto location on and fine location granted, since
        // requestLocationUpdates throws a SecurityException without the permission.
        if (session.getAutoLocation() && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Network and GPS are each subscribed when enabled, delivering fixes at most every
            // Constance.LocationInterval milliseconds and only after a move of 10 metres; a
            // disabled provider is skipped.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, Constance.LocationInterval, 10.0f, locationListener);
                }
            }
        }
    }

    @Override
    public void onPause() {
        if (locationManager != null) {
            // Without this, fixes would keep arriving and updating the views while the screen is
            // hidden.
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
        super.onPause();
    }

    /**
     * Opens the screen or dialog of a Home position. The screens that return to Home by starting
     * it again replace Home; the others open over it.
     */
    public void openEntry(int position) {
        // A position with no branch below does nothing.
        if (position == Constance.FullscreenPosition.HomeQuran) {
            startActivity(new Intent(this, QuranVerticalActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeListenQuran) {
            openAndFinish(new Intent(this, QuranlistenActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeAthan) {
            openAndFinish(new Intent(this, AzanActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeAthkar) {
            openAndFinish(new Intent(this, AthkarActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeVideo) {
            openAndFinish(new Intent(this, VideoActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeRead) {
            openAndFinish(new Intent(this, ReadActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeExam) {
            startActivity(new Intent(this, ExamActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeHadeth) {
            openAndFinish(new Intent(this, HadithActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeQibla) {
            // The qibla compass opens as a dialog over Home, so Home is neither replaced nor
            // finished.
            new DialogQibla().show(getFragmentManager(), "Dialog");
        } else if (position == Constance.FullscreenPosition.HomeNearMasjed) {
            startActivity(new Intent(this, NearMosqueActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeSetting) {
            openAndFinish(new Intent(this, AppSettingsActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeLive) {
            openAndFinish(new Intent(this, LiveActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeCalendar) {
            openAndFinish(new Intent(this, CalenderActivity.class));
        } else if (position == Constance.FullscreenPosition.HomeLocation) {
            Intent intent = new Intent(this, SelectLocationActivity.class);
            // The FromHome extra marks that the place picker was opened from this menu.
            intent.putExtra("FromHome", true);
            openAndFinish(intent);
        }
    }

    public void openAndFinish(Intent intent) {
        startActivity(intent);
        // Finishing right after starting removes this instance from the back stack, so back on the
        // started screen does not land on it.
        finish();
    }

    /**
     * The "Id" codes open the entry of the same screen: 1122 Quran, 1144 qibla, 1155 video, 1166
     * listening, 1177 masbaha, 1188 the place and 111 the prayer times. 1133 opens the athkar, and
     * 11331 to 11334 the morning, evening, before-sleep and waking-up athkar, which AthkarActivity
     * reads from the same extra. 1199 is an FCM video, opened with its MainType, Type, Title and
     * VideoUrl.
     */
    public void openDeepLink(int id, Bundle extras) {
        if (id == 1122) {
            // Most codes click the matching Home button, so a deep link goes through exactly the
            // same listener as a tap.
            findViewById(R.id.HomeQuran).performClick();
        } else if (id == 1133 || (id >= 11331 && id <= 11334)) {
            // Athkar codes skip the button and go straight to AthkarActivity with the code kept in
            // Id, since the button path would lose which athkar was asked for.
            Intent intent = new Intent(this, AthkarActivity.class);
            intent.putExtra("Id", id);
            openAndFinish(intent);
        } else if (id == 1144) {
            findViewById(R.id.HomeQibla).performClick();
        } else if (id == 1155) {
            findViewById(R.id.HomeVideo).performClick();
        } else if (id == 1166) {
            findViewById(R.id.HomeListenQuran).performClick();
        } else if (id == 1177) {
            findViewById(R.id.HomeMasbaha).performClick();
        } else if (id == 1188) {
            findViewById(R.id.HomeLocation).performClick();
        } else if (id == 111) {
            findViewById(R.id.HomeAthan).performClick();
        } else if (id == 1199) {
            // The video screen opens over Home with every launch extra except Id, carrying
            // MainType, Type, Title and VideoUrl across unchanged.
            Intent intent = new Intent(this, SubVideoActivity.class);
            intent.putExtras(extras);
            intent.removeExtra("Id");
            startActivity(intent);
        }
    }

    public void OpenDialogDialogAudioList() {
        new DialogAudioList(0, 2, null, null).show(getFragmentManager(), "Dialog");
    }

    /**
     * The saved place, today's Gregorian and Hijri dates (with the user's Hijri day correction)
     * and the next of the five prayers with its time, shifted as on the prayer times screen.
     */
    public void showPlaceAndPrayer() {
        placeText.setText(session.getCityName());
        // Without a saved language, "en" is used for the weekday and both month names.
        String lang = session.getLang() != null ? session.getLang() : "en";
        Calendar calendar = Calendar.getInstance();
        UmmalquraCalendar hijri = new UmmalquraCalendar(new Locale(lang));
        hijri.setTime(calendar.getTime());
        // The correction is a signed number of days added after copying today's instant, so 1
        // shows tomorrow's Hijri date and -1 yesterday's; the Gregorian part is not affected.
        hijri.add(Calendar.DAY_OF_MONTH, session.getCountHijriCalenderChange());
        // The header is the weekday, Gregorian day, month name and year, a dash, then the Hijri
        // day, month name and year; Calendar.MONTH counts from 0, hence the + 1 before each name
        // lookup.
        dateText.setText(new SimpleDateFormat("E, ", new Locale(lang)).format(calendar.getTime())
                + calendar.get(Calendar.DAY_OF_MONTH) + " " + LoadingRequest.GetMonthName(calendar.get(Calendar.MONTH) + 1 + "", lang)
                + " " + calendar.get(Calendar.YEAR) + " - " + hijri.get(Calendar.DAY_OF_MONTH) + " "
                + LoadingRequest.GetMonthNameHijri(hijri.get(Calendar.MONTH) + 1 + "", lang) + " " + hijri.get(Calendar.YEAR));

        // Without a saved latitude no prayer times can be computed, so the next-prayer line keeps
        // whatever it showed before.
        if (session.getUserLatitude() == null) {
            return;
        }
        // The list must hold at least seven "HH:mm" entries, since index 6 is read and ":00" is
        // appended to each before parsing.
        ArrayList<String> prayerTimes = PrayTimeCalculation.PrayerTimeList(this);
        // List index, settings id and session minutes of fajr, dhuhr, asr, maghrib and isha.
        int[] indexes = {0, 2, 3, 5, 6};
        int[] settingIds = {1, 2, 3, 4, 5};
        int[] sessionMinutes = {session.getAdditionalTimeFajer(), session.getAdditionalTimeDuhor(),
                session.getAdditionalTimeAsr(), session.getAdditionalTimeMaghreb(), session.getAdditionalTimeIsha()};
        int[] names = {R.string.fajr, R.string.dhuhr, R.string.asr, R.string.maghrib, R.string.ishaa};
        long[] offsets = new long[5];
        int next = 0;
        long now = LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime());
        // Counting down from isha to fajr and overwriting next at every time still ahead leaves
        // the earliest upcoming prayer. At 14:00 with dhuhr 12:00, asr 15:30, maghrib 18:00 and
        // isha 19:30, k = 4, 3 and 2 match and k = 1 and 0 do not, so next ends as 2, asr.
        for (int k = 4; k >= 0; k--) {
            List<AzanSettings> settings = dbUtili.GetAzanSettingsMain(settingIds[k]);
            // With no settings row the prayer gets no shift at all, not even the session minutes;
            // otherwise the row's minutes and the session's minutes are summed.
            long minutes = settings.size() > 0 ? settings.get(0).getTimeAdditional() + sessionMinutes[k] : 0;
            // Minutes become milliseconds, for example 5 minutes give 300000, and the StringUtils
            // term is added on top.
            offsets[k] = minutes * 60 * 1000 + StringUtils.multiplyCountTimeChange(session, 60, 60, 1000);
            // Format 1 returns the shifted time as 24-hour "HH:mm", which gets ":00" again so it
            // can be compared with now on today's date.
            String time24 = LoadingRequest.getAddTimeValue(prayerTimes.get(indexes[k]) + ":00", offsets[k], 1);
            // After isha the next prayer is tomorrow's fajr, which stays at index 0.
            if (LoadingRequest.getCurrentTime1(time24 + ":00") > now) {
                next = k;
            }
        }
        // The time shown is computed again in the user's format from the same offset as the
        // comparison, so both always agree.
        nextPrayerText.setText(getString(R.string.home_next_prayer) + " " + getString(names[next]) + " "
                + LoadingRequest.getAddTimeValue(prayerTimes.get(indexes[next]) + ":00", offsets[next], session.getPrayerTimeFormat()));
    }

    /**
     * Sends the standard widget update broadcast to the given provider with the ids of all its
     * placed widgets, the same update the launcher sends.
     */
    public void updateWidgets(Class<?> provider) {
        Intent intent = new Intent(this, provider);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), provider));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
    }
}
