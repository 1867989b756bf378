/*
 * Checks, once for each home menu entry, that clicking the entry on a freshly built HomeActivity
 * either shows the expected dialog fragment under the tag "Dialog" or starts the expected
 * activity. The parameter table passes a name, a view id and a target class into the constructor
 * for each run. setUp starts a local BackendServer and points the static Constance.BASE_URL at it.
 * It also fakes media durations and exact-alarm permission, and stores an English session placed
 * at Makkah. tearDown finishes PendingCalls first, then restores BASE_URL, then stops the server.
 */
package com.lorvirio.android.muminun.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.Dialog.DialogAudioList;
import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.Dialog.DialogQibla;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.PendingCalls;
import com.lorvirio.android.muminun.Utility.SavedSession;
import com.lorvirio.android.muminun.Utility.SessionApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * The home menu: each entry opens its screen or dialog.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Each row is {run name, home view id, expected class}; the name only labels the run through
     * "{0}", and the constructor does not keep it.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> entries() {
        return Arrays.asList(new Object[][]{
                {"Quran", R.id.HomeQuran, QuranVerticalActivity.class},
                {"ListenQuran", R.id.HomeListenQuran, QuranlistenActivity.class},
                {"Athan", R.id.HomeAthan, AzanActivity.class},
                {"Athkar", R.id.HomeAthkar, AthkarActivity.class},
                {"Video", R.id.HomeVideo, VideoActivity.class},
                {"VoiceLibrary", R.id.HomeVoiceLibrary, DialogAudioList.class},
                {"Read", R.id.HomeRead, ReadActivity.class},
                {"Exam", R.id.HomeExam, ExamActivity.class},
                {"Hadith", R.id.HomeHadeth, HadithActivity.class},
                {"Qibla", R.id.HomeQibla, DialogQibla.class},
                {"Masbaha", R.id.HomeMasbaha, DialogMasbaha.class},
                {"NearMosques", R.id.HomeNearMasjed, NearMosqueActivity.class},
                {"Alarms", R.id.HomeAlarm, DialogAppSetting.class},
                {"Settings", R.id.HomeSetting, AppSettingsActivity.class},
                {"Live", R.id.HomeLive, LiveActivity.class},
                {"Calendar", R.id.HomeCalendar, CalenderActivity.class},
                {"Location", R.id.HomeLocation, SelectLocationActivity.class},
        });
    }

    /**
     * The id of the home view this run clicks.
     */
    private final int entryId;
    /**
     * The class expected to open: a Fragment subclass for dialogs, an Activity otherwise.
     */
    private final Class<?> target;
    /**
     * Both live from setUp to tearDown and are replaced for every parameterized run.
     */
    private BackendServer server;
    private String savedBaseUrl;

    /**
     * The runner calls this once per row of entries(), with the three values in table order.
     */
    public HomeActivityTest(String name, int entryId, Class<?> target) {
        this.entryId = entryId;
        this.target = target;
    }

    @Before
    public void setUp() throws Exception {
        // The dialogs ask the backend for their ads and content: the stand-in answers on loopback.
        server = new BackendServer(Paths.get("stubs/server/data"), Constance.ParamA, Constance.ParamB).start(0);
        // Constance.BASE_URL is static and shared by every test in the JVM, so its previous value
        // is kept here for tearDown to put back.
        savedBaseUrl = Constance.BASE_URL;
        // The address is read from the running server after start, so it is never fixed in the
        // test.
        Constance.BASE_URL = server.baseUrl();
        // Lets any exact alarm scheduled while the screens open proceed as if the permission were
        // granted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The masbaha prepares its sounds when it opens: every sound is a one-second clip here.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The session is written before any activity is built, so Home and its screens read
        // English and the coordinates 21.4225, 39.8262 on their first run.
        SessionApp session = SavedSession.open(RuntimeEnvironment.getApplication());
        session.setLang("en");
        session.setUserLatitude("21.4225");
        session.setUserLongitude("39.8262");
        session.setCityName("Makkah");
    }

    @After
    public void tearDown() throws Exception {
        // PendingCalls.finish() runs before the server stops and the URL is restored, in the
        // reverse order of setUp.
        PendingCalls.finish();
        Constance.BASE_URL = savedBaseUrl;
        server.stop();
    }

    @Test
    public void entryOpensItsScreen() {
        // setup() takes the activity through create, start, resume and visible, so the menu views
        // exist for findViewById.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(entryId).performClick();
        // The click's work is posted, not run inline; idling the main looper runs it, so a
        // fragment commit or activity start is recorded before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Dialog targets are told apart from screens only by being android.app.Fragment
        // subclasses, and are then found by the "Dialog" tag.
        if (Fragment.class.isAssignableFrom(target)) {
            Fragment shown = home.getFragmentManager().findFragmentByTag("Dialog");
            assertTrue(target.getSimpleName() + " shown", target.isInstance(shown));
        } else {
            // If nothing was started this is null, and the next line fails with a
            // NullPointerException instead of an assertion message.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(target.getName(), started.getComponent().getClassName());
            if (target == NearMosqueActivity.class) {
                // The map's fragment inflates and the screen asks for the location; Robolectric
                // has no Play services to draw the map past that.
                NearMosqueActivity near = Robolectric.buildActivity(NearMosqueActivity.class, started).setup().get();
                // Only the first permission of the last request is compared.
                assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(near).getLastRequestedPermission().requestedPermissions[0]);
            }
        }
    }
}
