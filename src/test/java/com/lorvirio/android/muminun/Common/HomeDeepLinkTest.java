/*
 * Checks that HomeActivity, built from an intent whose "Id" extra names a screen, starts that
 * screen at once and passes on the extras it needs. Each test builds a fresh Home with startedFrom
 * and reads the first activity it started. setUp stores an English session at Makkah and permits
 * exact alarms before any activity is built.
 */
package com.lorvirio.android.muminun.Common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvirio.android.muminun.Utility.SessionApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The "Id" extra the widgets, notifications, FCM and the alarm screen send opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDeepLinkTest {

    @Before
    public void setUp() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The session is built directly with new SessionApp here, not with SavedSession.open as in
        // HomeActivityTest.
        SessionApp session = new SessionApp(RuntimeEnvironment.getApplication());
        session.setLang("en");
        session.setUserLatitude("21.4225");
        session.setUserLongitude("39.8262");
        session.setCityName("Makkah");
    }

    /**
     * Builds and fully sets up Home from the given intent and returns the first intent it started,
     * or null if it started none.
     */
    private Intent startedFrom(Intent home) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void idOpensItsScreen() {
        Intent widget = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("Id", 1166);
        // Id 1166 has to route to QuranlistenActivity.
        assertEquals(QuranlistenActivity.class.getName(), startedFrom(widget).getComponent().getClassName());

        // The alarm screen's athkar codes reach AthkarActivity unchanged: it opens that category.
        Intent alarm = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("Id", 11333);
        Intent athkar = startedFrom(alarm);
        assertEquals(AthkarActivity.class.getName(), athkar.getComponent().getClassName());
        // The extra is forwarded unchanged: 11333 goes in and 11333 comes out.
        assertEquals(11333, athkar.getIntExtra("Id", 0));
    }

    @Test
    public void fcmVideoOpensSubVideoWithItsItem() {
        Intent fcm = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("Id", 1199).putExtra("MainType", 10).putExtra("Type", 7)
                .putExtra("Title", "").putExtra("VideoUrl", "https://video.example/v");
        // With Id 1199, Home has to start SubVideoActivity and pass on MainType 10, Type 7 and the
        // video URL as given.
        Intent video = startedFrom(fcm);
        assertEquals(SubVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(10, video.getIntExtra("MainType", 0));
        assertEquals(7, video.getIntExtra("Type", 0));
        assertEquals("https://video.example/v", video.getStringExtra("VideoUrl"));
    }
}
