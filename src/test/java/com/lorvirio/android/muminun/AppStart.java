/*
 * Runs the app end to end under Robolectric as a walkthrough rather than a set of assertions.
 * start launches MainSplashActivity with local backend and reverse-geocoder servers and a GPS fix.
 * Then, for up to eight steps, it lets the main looper settle, grants any permission the current
 * activity asked for, and follows either the next started activity or a newly shown dialog. show
 * prints each screen's visible texts and writes a numbered PNG. The state property picks an empty
 * or a pre-filled session.
 */
package com.lorvirio.android.muminun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirio.android.muminun.Common.MainSplashActivity;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.SavedSession;
import com.lorvirio.android.muminun.Utility.SessionApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import backend.BackendServer;
import geocoder.ReverseGeocoderServer;

/**
 * The start command (README): the app run in its host, Robolectric, as a phone runs it. With
 * MyApplication as the application it launches the manifest's launcher activity and lets the
 * app's own flow run on the main looper; for each screen it reaches it prints the activity's class
 * and the texts on screen and writes a PNG under target/start/. The backend and reverse-geocoder
 * stand-ins run on loopback and the device has a location fix.
 * -Dstate=first-run (default) starts with nothing saved; -Dstate=saved with a saved city and
 * language.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    private final File out = new File("target/start");
    /**
     * Counter for the PNG file names, so the screenshots sort in the order they were shown.
     */
    private int shot;
    /**
     * The last permission request already granted, so each request is answered only once.
     */
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        // Any value other than "saved" runs as first-run.
        String state = System.getProperty("state", "first-run");
        BackendServer backend = new BackendServer(Paths.get("stubs/server/data"), Constance.ParamA, Constance.ParamB).start(0);
        ReverseGeocoderServer geocoder = new ReverseGeocoderServer(Paths.get("src/main/sql/mumninnon_database_v22.sql")).start(0);
        // Both URLs are set before the first activity is built.
        Constance.BASE_URL = backend.baseUrl();
        Constance.BASE_URL_Geocoder = geocoder.baseUrl();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // A phone at the fix below keeps Mecca's time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.4225);
        fix.setLongitude(39.8262);
        fix.setTime(System.currentTimeMillis());
        // GPS is both enabled and given a last-known location, so a last-known lookup finds the
        // fix at once.
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        if (state.equals("saved")) {
            SessionApp session = SavedSession.open(RuntimeEnvironment.getApplication());
            session.setLang("en");
            // The saved session marks both first-load pages as seen and stores the language,
            // coordinates, city and country code.
            session.setFirstLoadLangPage(true);
            session.setFirstLoadLocPage(true);
            session.setUserLatitude("21.4225");
            session.setUserLongitude("39.8262");
            session.setCityName("Mecca");
            session.setCountryCodeMum("sa");
        }
        out.mkdirs();
        try {
            Activity activity = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
            show(activity);
            // Eight steps bound the walk if screens keep reopening, and the loop also ends when a
            // step shows nothing new.
            for (int step = 0; step < 8; step++) {
                // The dialog's identity before settling tells whether a new one appeared.
                Dialog before = ShadowDialog.getLatestDialog();
                settle();
                ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
                // getLastRequestedPermission keeps returning the last request, so the identity
                // check keeps it from being answered twice.
                if (asked != null && asked != answered) {
                    // The person allows what the app asks, as on a phone's permission prompt.
                    answered = asked;
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                    // All zeros, which is PackageManager.PERMISSION_GRANTED, one entry per
                    // permission.
                    int[] grants = new int[asked.requestedPermissions.length];
                    // The activity gets the same callback that a user's answer would produce.
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants);
                    settle();
                }
                Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // An intent without a component, such as an implicit one, is not followed.
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(type, next).setup().get();
                    show(activity);
                } else if (ShadowDialog.getLatestDialog() != before) {
                    show(activity);
                } else {
                    // No new activity and no new dialog, so the flow has stopped.
                    break;
                }
            }
        } finally {
            backend.stop();
            geocoder.stop();
        }
    }

    /** Lets the app's delays run and its network replies (on other threads) come back. */
    private static void settle() throws InterruptedException {
        // Ten rounds of one second of main-looper time, each followed by 50 ms of real sleep for
        // network threads.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    /** Prints the screen's activity and texts (with any dialog over it) and writes its PNG. */
    private void show(Activity activity) throws Exception {
        settle();
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is captured, and its texts follow a [dialog] marker.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            root = dialog.getWindow().getDecorView();
            texts.add("[dialog]");
            collect(root, texts);
        }
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // A window that is not laid out yet has size 0, so 720 by 1280 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        // The dialog is drawn over the activity in the same bitmap.
        if (root != activity.getWindow().getDecorView()) {
            root.draw(new Canvas(bitmap));
        }
        // For example, the third shot, of HomeActivity, is 03-HomeActivity.png.
        File file = new File(out, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   png: " + file);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped and line breaks become spaces, so each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
