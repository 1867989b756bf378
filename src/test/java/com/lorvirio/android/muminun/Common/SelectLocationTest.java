/*
 * Runs the first-run flow, the offline start and the location screen under Robolectric, and checks
 * what each leaves in SessionApp and which activity it starts. Permissions are granted on the
 * shadow application, and device fixes are injected into the screen's own LocationManager before
 * setup. Because started activities queue on the shadow application, tests drain or peek that
 * queue before asserting on the next screen. The automatic-fix test points the static geocoder URL
 * at a local ReverseGeocoderServer and restores it afterwards.
 */
package com.lorvirio.android.muminun.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lorvirio.android.muminun.Dialog.DialogLanguage;
import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SessionApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import geocoder.ReverseGeocoderServer;

/**
 * First run: the language pick leads to the location screen, which saves a place picked
 * by hand or found from the device's position and goes on to Home; a refused permission leaves it
 * in its refusal state.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationTest {

    /**
     * The Robolectric application, which records granted permissions and every started activity
     * for all tests in this class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the condition holds; background tasks post to it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper clock by 50 ms and sleeps 10 ms of real time for
        // background threads, so at most 2000 rounds give about 20 s of real waiting; if the
        // condition still fails, the assertion below ends the test.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The device's position as the screen's own location manager reports it. */
    private void locationAt(Context screen, double latitude, double longitude) {
        // Uses the location manager from the given screen's context so the fix reaches the same
        // instance the activity queries; callers run this before setup so the fix exists when the
        // screen starts.
        LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time rather than left at zero.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void firstRunPicksLanguageThenAPlaceByHandAndOpensHome() throws Exception {
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        // The user lets the app use the location when asked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Calls the permission callback directly with request code 114, as the system would after
        // the user answers; idling then lets the language dialog attach.
        splash.get().onRequestPermissionsResult(114, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        DialogLanguage language = (DialogLanguage) splash.get().getFragmentManager().findFragmentByTag("Dialog");
        assertNotNull(language);
        language.enLayout.performClick();
        // Choosing English starts the location screen; its intent is reused below so the screen
        // starts with the same extras.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectLocationActivity.class.getName(), next.getComponent().getClassName());

        SelectLocationActivity screen = Robolectric.buildActivity(SelectLocationActivity.class, next).setup().get();
        screen.manualLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogLocationSearch search = (DialogLocationSearch) screen.getFragmentManager().findFragmentByTag("Dialog");
        ((EditText) search.rootView.findViewById(R.id.SearchEdx)).setText("Cair");
        // "Cair" must narrow the search to exactly one row before that row is clicked.
        waitFor(() -> search.recyclerView.getAdapter() != null && search.recyclerView.getAdapter().getItemCount() == 1);
        RecyclerView list = search.recyclerView;
        // A measure spec of 0 is UNSPECIFIED with size 0; the layout that follows gives the list a
        // 1000x1000 box so row 0 gets a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Draining the queue leaves the peek below to see only the activity started by the pick.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the permission request of the location screen
        }
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.master).performClick();

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        SessionApp session = new SessionApp(app);
        // Coordinates are stored as strings, so they are parsed and compared within 1e-6.
        assertEquals(30.0444, Double.parseDouble(session.getUserLatitude()), 1e-6);
        assertEquals(31.2357, Double.parseDouble(session.getUserLongitude()), 1e-6);
        assertEquals("Cairo, Egypt", session.getCityName());
        assertEquals(PrayTimeCalculation.Egypt, (int) session.getPrayerCalcMethod());
    }

    @Test
    public void offlineStartWithoutASavedPlaceOpensTheLocationScreen() {
        // With both first-load flags set and no active network, the splash is expected to go
        // straight to the location screen.
        SessionApp session = new SessionApp(app);
        session.setFirstLoadLangPage(true);
        session.setFirstLoadLocPage(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash_Activity.class).setup();
        assertEquals(SelectLocationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void automaticFixIsNamedAfterTheNearestBundledPlace() throws Exception {
        // The server answers reverse-geocoding requests from the bundled SQL dump; the static base
        // URL is swapped for its address and restored in finally so later tests in the same JVM
        // see the original value.
        ReverseGeocoderServer geocoder = new ReverseGeocoderServer(Paths.get("src/main/sql/mumninnon_database_v22.sql")).start(0);
        String saved = Constance.BASE_URL_Geocoder;
        Constance.BASE_URL_Geocoder = geocoder.baseUrl();
        try {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            ActivityController<SelectLocationActivity> controller = Robolectric.buildActivity(SelectLocationActivity.class);
            locationAt(controller.get(), 24.47, 39.61);
            SelectLocationActivity screen = controller.setup().get();
            // locationFound turns true once the screen has handled the fix and named the place;
            // 24.47, 39.61 lies nearest to Medina.
            waitFor(() -> screen.locationFound);
            assertEquals("Medina, Saudi Arabia", screen.autoAddressView.getText().toString());
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertEquals("Medina, Saudi Arabia", new SessionApp(app).getCityName());
            assertEquals(24.47, Double.parseDouble(new SessionApp(app).getUserLatitude()), 1e-6);
            // The trackers polled for that fix stop listening at the next one.
            locationAt(screen, 24.47, 39.61);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
        } finally {
            Constance.BASE_URL_Geocoder = saved;
            geocoder.stop();
        }
    }

    @Test
    public void refusedPermissionShowsTheRefusalState() {
        ActivityController<SelectLocationActivity> controller = Robolectric.buildActivity(SelectLocationActivity.class);
        locationAt(controller.get(), 24.47, 39.61);
        SelectLocationActivity screen = controller.setup().get();
        // A denied result for request code 114 must set permissionState to 2, show the
        // deny_location text and hide the automatic layout, even though a fix was already
        // injected.
        screen.onRequestPermissionsResult(114, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(2, screen.permissionState);
        assertEquals(app.getString(R.string.deny_location), screen.autoAddressView.getText().toString());
        assertEquals(android.view.View.GONE, screen.autoLayout.getVisibility());
    }
}
