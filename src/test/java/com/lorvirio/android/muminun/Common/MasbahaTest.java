/*
 * Drives the masbaha dialog opened from Home through a whole round: silent mode, the preset
 * target, reset with confirmation, and a custom target. Every tap is made through the dialog's
 * public view fields, and the device Vibrator's shadow shows when feedback fired. The dialog is
 * opened twice from the same Home, so the second round proves the custom target outlives closing
 * the first dialog.
 */
package com.lorvirio.android.muminun.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The masbaha from Home: in silent mode it counts without feedback until the chosen
 * target of 33, which vibrates; the reset asks and sets the count to 0; a custom target set with
 * + and - is kept when the masbaha opens again and is the one it then counts to.
 */
@RunWith(RobolectricTestRunner.class)
public class MasbahaTest {

    /**
     * Clicks the Home entry and idles the main looper so the fragment is committed, then returns
     * it by the "Dialog" tag; the cast fails if another fragment holds that tag.
     */
    private static DialogMasbaha open(HomeActivity home) {
        home.findViewById(R.id.HomeMasbaha).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogMasbaha) home.getFragmentManager().findFragmentByTag("Dialog");
    }

    /**
     * Clicks the count button the given number of times; each click is handled inline, with no
     * looper idling between taps.
     */
    private static void tap(DialogMasbaha masbaha, int times) {
        for (int i = 0; i < times; i++) {
            masbaha.countButton.performClick();
        }
    }

    @Test
    public void countsToItsTargetResetsAndKeepsACustomTarget() {
        // Every media source reports a 1000 ms length, so the sounds the dialog prepares on
        // opening can be prepared without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        DialogMasbaha masbaha = open(home);
        masbaha.silentLayout.performClick();
        masbaha.specific2Layout.performClick();   // 33
        // After 32 taps the count is one short of 33; an idle vibrator here shows silent mode
        // gives no per-tap vibration.
        tap(masbaha, 32);
        assertEquals("32", masbaha.countButton.getText().toString());
        assertFalse(shadowOf(vibrator).isVibrating());
        // The 33rd tap reaches the target and gives one 700 ms vibration.
        tap(masbaha, 1);
        assertEquals(700, shadowOf(vibrator).getMilliseconds());
        // Reset only asks; the count changes only after the AlertDialog's positive button is
        // clicked and the looper has run.
        masbaha.resetIcon.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", masbaha.countButton.getText().toString());

        // The custom target starts from a value that ends at 3 after four increases and one
        // decrease, as asserted on reopening: 0 + 4 − 1 = 3.
        masbaha.customCountLayout.performClick();
        for (int i = 0; i < 4; i++) {
            masbaha.increaseIcon.performClick();
        }
        masbaha.decreaseIcon.performClick();
        masbaha.closeIcon.performClick();
        // Closing is followed by a second of simulated time so the dismissal and its pending work
        // finish before Home opens the masbaha again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DialogMasbaha again = open(home);
        assertEquals("3", again.customCountText.getText().toString());
        // With target 3, two taps stay silent and the third vibrates for 700 ms, the same length
        // as the preset target.
        tap(again, 2);
        assertFalse(shadowOf(vibrator).isVibrating());
        tap(again, 1);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(700, shadowOf(vibrator).getMilliseconds());
    }
}
