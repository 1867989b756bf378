/*
 * Tests DialogPlayer on HomeActivity using Robolectric's ShadowMediaPlayer, whose media info
 * provider fixes each source's duration and preparation delay. Each test builds a player, shows it
 * under the "Dialog" tag, and moves the main looper's clock with idle or idleFor, so playback
 * position and the time texts advance in virtual time. One test holds the player in preparation
 * and fires a playback error; another recreates the screen; the last checks the verse text.
 */
package com.lorvirio.android.muminun.Common;

import static com.lorvirio.android.muminun.Common.SelectLocationTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Listening: the player starts its item by itself, shows the elapsed and total time,
 * and its play button pauses it where it is and plays on from there.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void playButtonPausesAndResumesWhereItWas() throws Exception {
        // Every source lasts 60000 ms and is ready with no delay, so the total time reads "1:00".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The URL is never fetched; the shadow player answers any source with the info set above.
        DialogPlayer player = new DialogPlayer(2, "http://127.0.0.1/media/tone-a.ogg", "Item", "Item", null, null, false);
        player.show(home.getFragmentManager(), "Dialog");
        // Playback starts after preparation with no tap.
        waitFor(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());
        // Three seconds of virtual time pass, so the elapsed text is 0:03, which starts with
        // "0:0".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("1:00", player.totalDurationText.getText().toString());
        assertTrue(player.currentDurationText.getText().toString().startsWith("0:0"));

        player.playButton.performClick();
        // The position read right after pausing must not move while three more seconds pass.
        int pausedAt = player.mediaPlayer.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(pausedAt, player.mediaPlayer.getCurrentPosition());
        player.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second after the second tap the position has moved past the pause point.
        assertTrue(player.mediaPlayer.getCurrentPosition() > pausedAt);
    }

    @Test
    public void tapWhilePreparingOrAfterAnErrorLeavesTheItemPlaying() throws Exception {
        // The 5000 ms preparation delay keeps the player in PREPARING long enough to tap it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 5000));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogPlayer player = new DialogPlayer(2, "http://127.0.0.1/media/tone-a.ogg", "Item", "Item", null, null, false);
        player.show(home.getFragmentManager(), "Dialog");
        waitFor(() -> player.mediaPlayer != null && shadowOf(player.mediaPlayer).getState() == ShadowMediaPlayer.State.PREPARING);
        // A real player throws when started before it is prepared.
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // With ASSERT set, a start call on the preparing player fails the test; the tap must leave
        // playback to begin when preparation ends.
        player.playButton.performClick();
        waitFor(() -> player.mediaPlayer.isPlaying());

        // After a playback error the player is released, and a tap plays the item on a new one.
        shadowOf(player.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        // The error listener has run, so this tap must play the item on a new player.
        player.playButton.performClick();
        // mediaPlayer is checked for null because the failed player was released and replaced.
        waitFor(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());
    }

    @Test
    public void playerPlaysItsItemAgainWhenTheScreenIsRecreated() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        new DialogPlayer(2, "http://127.0.0.1/media/tone-a.ogg", "Item", "Item", null, null, false).show(home.get().getFragmentManager(), "Dialog");
        // Runs the show transaction before recreating, so the dialog exists to be restored.
        shadowOf(Looper.getMainLooper()).idle();
        home.recreate();
        DialogPlayer player = (DialogPlayer) home.get().getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DialogPlayer).findFirst().get();
        // The restored dialog must keep its URL and start playing again without a tap.
        assertEquals("http://127.0.0.1/media/tone-a.ogg", player.audioName);
        waitFor(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());
    }

    @Test
    public void verseWithItsNumberAtBothEndsIsShown() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The expected text is this same string, so the player must show it exactly as it was
        // passed in.
        String verse = "\u0661 \u0627\u0644\u062d\u0645\u062f \u0644\u0644\u0647 \u0662";
        DialogPlayer player = new DialogPlayer(1, "http://127.0.0.1/media/tone-a.ogg", "Sura", "Reciter", null, verse, true);
        player.show(home.getFragmentManager(), "Dialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(verse, player.quranText.getText().toString());
    }
}
