/*
 * Runs `MyFirebaseMessagingService` against a local `BackendServer` that serves
 * `stubs/server/data`. `Constance.BASE_URL` is swapped to it before each test and restored after.
 * `message` builds the bundle a `RemoteMessage` wraps: fixed notification keys plus the given data
 * pairs. `posted` requires notification 161 on the FCM channel, carrying the body. `opens` reads
 * the intent saved in its `PendingIntent`, and `nextStarted` polls for the next started activity.
 * Messages arrive either through `onMessageReceived` or through `handleIntent` with the host's raw
 * intent.
 */
package com.lorvirio.android.muminun.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvirio.android.muminun.Alarms.CustomNotification;
import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.Common.ReadActivity;
import com.lorvirio.android.muminun.Common.SubVideoActivity;
import com.lorvirio.android.muminun.Utility.Constance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.time.Duration;

import backend.BackendServer;

/**
 * Push messages: FCM is the host and hands the service each message as it would; a
 * message with the six typed fields posts a notification that opens its video or read item, a
 * plain or unparsable one the plain notification that opens Home.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private BackendServer server;
    private String savedBaseUrl;
    private MyFirebaseMessagingService service;

    @Before
    public void start() throws Exception {
        savedBaseUrl = Constance.BASE_URL;
        // The server is built with the same `ParamA` and `ParamB` values the app sends, so its
        // requests are answered.
        server = new BackendServer(Paths.get("stubs/server/data"), Constance.ParamA, Constance.ParamB).start(0);
        Constance.BASE_URL = server.baseUrl();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void stop() {
        Constance.BASE_URL = savedBaseUrl;
        server.stop();
    }

    /** What FCM delivers: a notification (title, body) and the data pairs. */
    private static Bundle message(String... data) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", "Title");
        bundle.putString("gcm.notification.body", "Body");
        // Data is read as key and value pairs. An odd count of arguments would throw at `data[i +
        // 1]`.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return bundle;
    }

    private Notification posted() {
        Notification notification = shadowOf(notifications).getNotification(161);
        assertNotNull(notification);
        assertEquals(CustomNotification.ChannelId_FCM, notification.getChannelId());
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT));
        return notification;
    }

    private static Intent opens(Notification notification, Class<?> screen) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent nextStarted() throws InterruptedException {
        // Polls for up to 1000 rounds, advancing the looper by 100 ms and sleeping 20 ms each
        // time. It pops the next started activity, or returns null if none appeared.
        for (int i = 0; i < 1000 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void typedMessagesOpenTheirVideoOrReadItem() throws Exception {
        // The media URL is derived by swapping the API path for "/media/", so the image and video
        // come from the same local server.
        String media = server.baseUrl().replace("/Integration/api/", "/media/");
        service.onMessageReceived(new RemoteMessage(message("FeatId", "1", "MainType", "3", "ItemId", "5",
                "TypeId", "2", "UrlImage", media + "item.png", "VideoUrl", media + "tone-a.ogg")));
        Notification video = posted();
        // A large icon means the `UrlImage` picture was downloaded and attached.
        assertNotNull(video.getLargeIcon());
        Intent home = opens(video, HomeActivity.class);
        assertEquals(1199, home.getIntExtra("Id", 0));

        // Home hands the video on to its list, which opens the video and clears the notification.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        Intent list = nextStarted();
        // Home may start other screens first, so intents are skipped until the `SubVideoActivity`
        // one.
        while (list != null && !list.getComponent().getClassName().equals(SubVideoActivity.class.getName())) {
            list = shadowOf(app).getNextStartedActivity();
        }
        // The message's `ItemId` of 5 arrives as the `MainType` extra, and its `TypeId` of 2 as
        // `Type`.
        assertEquals(5, list.getIntExtra("MainType", 0));
        assertEquals(2, list.getIntExtra("Type", 0));
        Robolectric.buildActivity(SubVideoActivity.class, list).setup();
        // The video is opened with `VideoUrl` as its data, and notification 161 is cancelled.
        assertEquals(media + "tone-a.ogg", nextStarted().getDataString());
        assertNull(shadowOf(notifications).getNotification(161));

        // The host's own intent: the service reads it through handleIntent.
        Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE");
        received.putExtras(message("FeatId", "2", "MainType", "3", "ItemId", "5", "TypeId", "2",
                "UrlImage", media + "item.png", "VideoUrl", ""));
        // With `FeatId` 2, the same fields lead to `ReadActivity`. Here `MainType` and `Type` are
        // string extras, not ints as on the video path.
        service.handleIntent(received);
        Intent read = opens(posted(), ReadActivity.class);
        assertEquals("5", read.getStringExtra("MainType"));
        assertEquals("2", read.getStringExtra("Type"));
    }

    @Test
    public void plainAndUnparsableMessagesPostThePlainNotification() {
        service.onMessageReceived(new RemoteMessage(message()));
        // A message with no data pairs opens Home with no extras at all.
        assertNull(opens(posted(), HomeActivity.class).getExtras());

        // Cancelling first makes sure `posted` checks the notification from the second message
        // only.
        notifications.cancelAll();
        // A video whose item id is no number cannot be built, so the plain notification stands in.
        service.onMessageReceived(new RemoteMessage(message("FeatId", "1", "MainType", "3", "ItemId", "x",
                "TypeId", "2", "UrlImage", "", "VideoUrl", "")));
        assertNull(opens(posted(), HomeActivity.class).getExtras());
    }

    @Test
    public void newTokenFromTheHostReachesOnNewToken() {
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        token.putExtra("token", "abc");
        service.handleIntent(token);
        // The new token must reach `onNewToken`, which logs it and posts no notification.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").stream()
                .anyMatch(log -> log.msg.equals("Refreshed token: abc")));
        assertEquals(0, shadowOf(notifications).size());
    }
}
