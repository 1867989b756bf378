/*
 * Drives the app's own ad screens under Robolectric against a BackendServer started on a free port
 * for each test. Constance.BASE_URL points at that server during the test and is put back
 * afterwards. Each test builds a screen and polls the main looper with waitFor until the ad dialog
 * or banner appears and its image has loaded. clickRecords then taps the image and checks two
 * things: the action the server logged and the VIEW intent for the ad page. The expected ad ids 1,
 * 2 and 3 come from the server's data directory, so they hold only for that data.
 */
package com.lorvirio.android.muminun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.lorvirio.android.muminun.Common.ExamActivity;
import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.DTO.AD_Request;
import com.lorvirio.android.muminun.Dialog.DialogFullAd;
import com.lorvirio.android.muminun.Dialog.DialogPopAd;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.PendingCalls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The app's own ads, served by the backend stand-in: a screen's full-screen ad, its
 * banner and the popup on start show the stand-in's ad, and a click records the action and opens
 * the ad's link.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private String savedBaseUrl;
    private String adLink;

    @Before
    public void startServer() throws Exception {
        // Saved so stopServer can restore it, because Constance.BASE_URL is a static that every
        // later test in the same JVM reads.
        savedBaseUrl = Constance.BASE_URL;
        // Port 0 lets the server choose any free port. baseUrl() then reports the address that was
        // actually chosen.
        server = new BackendServer(Paths.get("stubs/server/data"), Constance.ParamA, Constance.ParamB).start(0);
        Constance.BASE_URL = server.baseUrl();
        // Derived from the API base by swapping its path. A base ending in /Integration/api/ ends
        // in /media/ad.html instead, and clickRecords compares each opened link with this value.
        adLink = server.baseUrl().replace("/Integration/api/", "/media/ad.html");
    }

    @After
    public void stopServer() throws Exception {
        // Runs first, while the base URL and the server still belong to this test, and only then
        // are both reset.
        PendingCalls.finish();
        Constance.BASE_URL = savedBaseUrl;
        server.stop();
    }

    /**
     * Each round advances the main looper's clock by 100 ms and sleeps 10 ms of real time so
     * background threads can post back. The limit of 2000 rounds is about 200 s of looper time and
     * at least 20 s of real time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so a condition that is never met fails
        // here and is not passed over silently.
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks the ad and checks that the stand-in recorded it and that its link opened. */
    private void clickRecords(ImageView ad, int adId, String position) throws InterruptedException {
        // Counting the logged actions before the tap gives the index of the action this tap adds,
        // so actions left by earlier taps are ignored.
        int before = server.adActions().size();
        // Drains every activity started so far, so the next started activity after the tap can
        // only be the ad link.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened before the click
        }
        ad.performClick();
        // Waits for both the server's log and a started activity. peek leaves the intent queued so
        // getNextStartedActivity can read it below.
        waitFor(() -> server.adActions().size() > before && shadowOf(app).peekNextStartedActivity() != null);
        JsonObject action = server.adActions().get(before);
        assertEquals(adId, action.get("AdId").getAsInt());
        // An action with no PagePsition field is compared as null, which is what the banner and
        // popup calls pass. The full-screen ad expects "8".
        assertEquals(position, action.has("PagePsition") ? action.get("PagePsition").getAsString() : null);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(adLink, link.getDataString());
    }

    @Test
    public void examScreenShowsItsFullScreenAdAndBannerAndClicksRecordTheAction() throws Exception {
        // setup runs create, start and resume. The ad dialog appears only later, once the ad
        // request has come back, hence the wait.
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class).setup().get();
        waitFor(() -> exam.getFragmentManager().findFragmentByTag("Dialog") != null);
        DialogFullAd full = (DialogFullAd) exam.getFragmentManager().findFragmentByTag("Dialog");
        assertEquals(1, full.adRequest.getId());   // ads.json: full screen at HomeExam (8)
        waitFor(() -> full.adImage.getDrawable() != null);
        clickRecords(full.adImage, 1, "8");
        // The full-screen dialog has to remove itself after the tap before the banner is checked.
        waitFor(() -> exam.getFragmentManager().findFragmentByTag("Dialog") == null);

        LinearLayout banner = exam.findViewById(R.id.banner_container);
        // The banner container is filled with one inflated child, and that child's AdImg view
        // holds the image.
        waitFor(() -> banner.getChildCount() == 1);
        ImageView bannerImage = banner.getChildAt(0).findViewById(R.id.AdImg);
        waitFor(() -> bannerImage.getDrawable() != null);
        clickRecords(bannerImage, 3, null);
        // Opening the ad link must leave the exam screen running.
        assertFalse(exam.isFinishing());
    }

    @Test
    public void fullScreenAdRecreatedWithItsScreenClosesItself() throws Exception {
        // The controller is kept so the same activity can be recreated below.
        ActivityController<ExamActivity> exam = Robolectric.buildActivity(ExamActivity.class).setup();
        waitFor(() -> exam.get().getFragmentManager().findFragmentByTag("Dialog") instanceof DialogFullAd);
        exam.recreate();
        // After recreation the fragment manager restores a DialogFullAd whose adRequest is null.
        // The wait passes only once no such fragment remains, that is, once it has removed itself.
        waitFor(() -> exam.get().getFragmentManager().getFragments().stream()
                .noneMatch(fragment -> fragment instanceof DialogFullAd && ((DialogFullAd) fragment).adRequest == null));

        // A pop-up ad without an image closes itself too.
        new DialogPopAd(new AD_Request(), "").show(exam.get().getFragmentManager(), "Popup");
        // idle runs the pending show transaction and whatever the dialog does on start. With an
        // empty AD_Request the popup is already gone when the tag is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(exam.get().getFragmentManager().findFragmentByTag("Popup"));
    }

    @Test
    public void popupOnStartShowsTheStandInsAdAndAClickRecordsIt() throws Exception {
        Intent start = new Intent(app, HomeActivity.class);
        // The popup on start is asked for through this extra.
        start.putExtra("AllowPopupAd", true);
        Activity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        waitFor(() -> home.getFragmentManager().findFragmentByTag("Dialog") instanceof DialogPopAd);
        DialogPopAd popup = (DialogPopAd) home.getFragmentManager().findFragmentByTag("Dialog");
        // The server's data gives the popup ad id 2, and the same id is expected in the logged
        // action.
        assertEquals(2, popup.adRequest.getId());
        waitFor(() -> popup.adImage.getDrawable() != null);
        clickRecords(popup.adImage, 2, null);
    }
}
