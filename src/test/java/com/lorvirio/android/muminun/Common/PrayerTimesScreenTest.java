/*
 * Tests AzanActivity and its athan dialogs under Robolectric, with a saved place, the MWL method,
 * format 0 and 2 extra fajr minutes written to SessionApp before each test. Expected times come
 * from PrayTimeCalculation.PrayerTimeList and are shifted with LoadingRequest.getAddTimeValue, so
 * the tests check how the screen applies settings and offsets, not the calculation. DBUtili's
 * static helper is reset for each test and its athan rows are seeded. Alarm rescheduling is
 * detected as a DAILY_ACTION broadcast. MusicLibrary answers the content query the sound dialog
 * makes after a track is picked.
 */
package com.lorvirio.android.muminun.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.Dialog.DialogAthanSound;
import com.lorvirio.android.muminun.R;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/**
 * Prayer times screen: AzanActivity shows the day's times for the saved place with the
 * offsets applied and follows its settings at once; the athan settings rows and the athan voice
 * dialog save their choices.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Settings are written through this object; reads use a new SessionApp(app) so that they see
     * what was stored.
     */
    private final SessionApp session = SavedSession.open(app);
    /**
     * Kept so teardown can pause it and a test can recreate it.
     */
    private ActivityController<AzanActivity> controller;

    @Before
    public void savedPlace() {
        session.setLang("en");
        session.setUserLatitude("21.4225");
        session.setUserLongitude("39.8262");
        session.setPrayerCalcMethod(PrayTimeCalculation.MWL);
        // Format 0 is stored here; picking the 12-hour spinner entry later stores 2, so stored
        // codes and spinner positions differ.
        session.setPrayerTimeFormat(0);
        // The place's own extra minutes for fajr, as the location screen stores them.
        session.setAdditionalTimeFajer(2);
        // DBUtili keeps its helper in statics; each test gets its own database file.
        DBUtili.sharedInstance = null;
        DBUtili.dbHelper = null;
        // Home's SyncDataService seeds the athan settings rows.
        DBUtili.getInstance(app).AddAthan();
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            // The screen is paused first, while the database helper is still open.
            controller.pause();
        }
        if (DBUtili.dbHelper != null) {
            DBUtili.dbHelper.close();
        }
        DBUtili.dbHelper = null;
        DBUtili.sharedInstance = null;
    }

    private AzanActivity open() {
        controller = Robolectric.buildActivity(AzanActivity.class).setup();
        // Idling runs the work that setup posted, so the times are shown before the test reads
        // them.
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static String shifted(String time, int minutes, int format) {
        // Appends ":00" seconds to the listed time and adds the minutes as milliseconds: for
        // example, 2 minutes add 120000 ms, written in the given format.
        return LoadingRequest.getAddTimeValue(time + ":00", minutes * 60 * 1000L, format);
    }

    private boolean rescheduled() {
        // True if any broadcast recorded so far has DAILY_ACTION; tests clear the list first so
        // only their own actions count.
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> LoadingRequest.DAILY_ACTION.equals(i.getAction()));
    }

    @Test
    public void screenShowsTheCalculatedTimesAndFollowsMethodSchoolOffsetAndFormat() {
        AzanActivity screen = open();
        List<String> mwl = PrayTimeCalculation.PrayerTimeList(screen);
        // Fajr shows its listed time plus the place's 2 minutes; the other times are shown as
        // listed.
        assertEquals(shifted(mwl.get(0), 2, 0), screen.prayerTime1Text.getText().toString());
        assertEquals(mwl.get(1), screen.prayerTime2Text.getText().toString());
        assertEquals(mwl.get(3), screen.prayerTime4Text.getText().toString());
        assertEquals(mwl.get(6), screen.prayerTime6Text.getText().toString());

        // The spinner position is the method constant itself.
        screen.methodSpinner.setSelection(PrayTimeCalculation.Egypt);
        idle();
        List<String> egypt = PrayTimeCalculation.PrayerTimeList(screen);
        // Guards that the method switch changed fajr, so the next assertion cannot pass with the
        // old method.
        assertNotEquals(mwl.get(0), egypt.get(0));
        assertEquals(shifted(egypt.get(0), 2, 0), screen.prayerTime1Text.getText().toString());
        assertEquals(egypt.get(6), screen.prayerTime6Text.getText().toString());

        screen.asrSpinner.setSelection(1);   // Hanafi
        idle();
        String hanafiAsr = PrayTimeCalculation.PrayerTimeList(screen).get(3);
        // As above, this guards that the Hanafi school changed asr.
        assertNotEquals(egypt.get(3), hanafiAsr);
        assertEquals(hanafiAsr, screen.prayerTime4Text.getText().toString());

        // Fajr's own offset, raised by one minute in the athan settings, shows once they close.
        screen.azanSettingsText.performClick();
        idle();
        DialogAthanSetting settings = (DialogAthanSetting) screen.getFragmentManager().findFragmentByTag("Dialog");
        // recycler_view is static and must be laid out before row 0, the fajr row, has a holder to
        // click.
        layout(DialogAthanSetting.recycler_view);
        ((DialogAthanSetting.AzanSettingAdapter.MyViewHolder) DialogAthanSetting.recycler_view
                .findViewHolderForAdapterPosition(0)).btn_increase.performClick();
        settings.dismiss();
        idle();
        // Fajr's offset is now 2 + 1 = 3 minutes on the Egypt time.
        assertEquals(shifted(egypt.get(0), 3, 0), screen.prayerTime1Text.getText().toString());

        screen.timeFormatSpinner.setSelection(0);   // 12 hours
        idle();
        String fajr12 = screen.prayerTime1Text.getText().toString();
        // Format 2 is what the 12-hour choice stores, as the check on the stored format below
        // confirms.
        assertEquals(shifted(egypt.get(0), 3, 2), fajr12);
        // The actual text is the failure message; the pattern requires a two-digit hour and an AM
        // or PM suffix.
        assertTrue(fajr12, fajr12.matches("\\d\\d:\\d\\d [AP]M"));
        assertEquals(2, (int) new SessionApp(app).getPrayerTimeFormat());
        assertEquals(PrayTimeCalculation.Egypt, (int) new SessionApp(app).getPrayerCalcMethod());
    }

    @Test
    public void athanSettingsRowsSaveModeAndOffsetAndRescheduleTheAlarms() {
        AzanActivity screen = open();
        screen.azanSettingsText.performClick();
        idle();
        // Row 2 holds asr, whose settings are stored under id 3.
        RecyclerView rows = DialogAthanSetting.recycler_view;
        layout(rows);
        DialogAthanSetting.AzanSettingAdapter.MyViewHolder asr =
                (DialogAthanSetting.AzanSettingAdapter.MyViewHolder) rows.findViewHolderForAdapterPosition(2);
        // Cleared so that rescheduled sees only broadcasts caused by the two taps.
        shadowOf(app).clearBroadcastIntents();
        asr.LayJustNotifi.performClick();
        // The notify-only tap stores mode 1, and one decrease takes the offset from 0 to -1.
        asr.btn_decrease.performClick();
        idle();

        DBUtili db = DBUtili.getInstance(app);
        assertEquals(1, db.GetAzanSettingsMain(3).get(0).getAzanTypeNotification());
        assertEquals(-1, db.GetAzanSettingsMain(3).get(0).getTimeAdditional());
        assertTrue(rescheduled());
        // The screen's asr row marks "notify only" on its next tick.
        screen.updateRunnable.run();
        int marked = screen.getResources().getColor(R.color.trabi);
        // PorterDuffColorFilter compares by color and mode, so a filter with the same values is
        // equal.
        assertEquals(new PorterDuffColorFilter(marked, PorterDuff.Mode.SRC_ATOP), screen.notificationIcon42.getColorFilter());
    }

    /** The icon of a row's group that is tinted as chosen, by the drawable it shows. */
    private int litIcon(ImageView... icons) {
        // Returns the drawable resource id of the first icon tinted with the trabi color, or 0
        // when none is.
        PorterDuffColorFilter lit = new PorterDuffColorFilter(app.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        for (ImageView icon : icons) {
            if (lit.equals(icon.getColorFilter())) {
                // getCreatedFromResId gives the resource id that the shown drawable was loaded
                // from.
                return shadowOf(icon.getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    @Test
    public void litAlertIconShowsTheStoredMode() {
        // Asr's settings are stored under id 3.
        DBUtili.getInstance(app).AddTypeNotification(3, 2);   // asr silent; fajr keeps the athan
        AzanActivity screen = open();
        screen.updateRunnable.run();
        // Fajr's lit icon is the sound-on one and asr's is the silent one.
        assertEquals(android.R.drawable.ic_lock_silent_mode_off, litIcon(screen.notificationIcon11, screen.notificationIcon12, screen.notificationIcon13));
        assertEquals(android.R.drawable.ic_lock_silent_mode, litIcon(screen.notificationIcon41, screen.notificationIcon42, screen.notificationIcon43));
        // Sunrise has no athan: its stored athan mode is made silent.
        assertEquals(android.R.drawable.ic_lock_silent_mode, litIcon(screen.notificationIcon21, screen.notificationIcon22));
    }

    @Test
    public void hourCorrectionShiftsEveryTimeAndReschedules() {
        // The hour correction is switched on so that the increase button takes effect.
        session.setActivateTimeChange(true);
        AzanActivity screen = open();
        String dhuhr = PrayTimeCalculation.PrayerTimeList(screen).get(2);
        shadowOf(app).clearBroadcastIntents();
        screen.increaseButton.performClick();
        idle();
        assertEquals(1, new SessionApp(app).getCountTimeChange());
        // One hour is 60 minutes added to dhuhr, the list's index 2, which prayerTime3Text shows.
        assertEquals(shifted(dhuhr, 60, 0), screen.prayerTime3Text.getText().toString());
        // The expected text includes its exact spacing.
        assertEquals("( 1  h  )", screen.timerText.getText().toString());
        assertTrue(rescheduled());
    }

    @Test
    public void chosenAthanVoiceIsSavedForItsPrayer() {
        // Voice previews get one second of silence from the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AzanActivity screen = open();
        screen.changeSoundButton.performClick();
        idle();
        DialogAthanSound sounds = (DialogAthanSound) screen.getFragmentManager().findFragmentByTag("Dialog");
        sounds.dhuhrLayout.performClick();   // the list of dhuhr's voices
        layout(sounds.recyclerView);
        RecyclerView.ViewHolder second = sounds.recyclerView.findViewHolderForAdapterPosition(1);
        ((RadioButton) second.itemView.findViewById(R.id.RadioSelected)).performClick();
        sounds.saveButton.performClick();
        idle();

        DBUtili db = DBUtili.getInstance(app);
        assertEquals(1, db.GetAzanSettingsMain(2).get(0).getSoundID());
        assertEquals(0, db.GetAzanSettingsMain(1).get(0).getSoundID());

        // Reopened, dhuhr's list shows the saved voice selected.
        screen.changeSoundButton.performClick();
        idle();
        DialogAthanSound again = (DialogAthanSound) screen.getFragmentManager().findFragmentByTag("Dialog");
        again.dhuhrLayout.performClick();
        layout(again.recyclerView);
        assertTrue(((RadioButton) again.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RadioSelected)).isChecked());

        // A voice chosen after the screen is recreated is still saved for the prayer picked before.
        controller.recreate();
        idle();
        DialogAthanSound restored = (DialogAthanSound) controller.get().getFragmentManager().findFragmentByTag("Dialog");
        layout(restored.recyclerView);
        ((RadioButton) restored.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.RadioSelected)).performClick();
        restored.saveButton.performClick();
        idle();
        assertEquals(2, db.GetAzanSettingsMain(2).get(0).getSoundID());
    }

    /** The device's music library as the picker's answer is read from: one track with its file. */
    public static class MusicLibrary extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA});
            cursor.addRow(new Object[]{"/storage/emulated/0/Music/call.mp3"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void customVoicePickedFromTheDeviceIsStoredListedAndDeleted() {
        Robolectric.setupContentProvider(MusicLibrary.class, "media");
        // The audio permission is granted in advance, so the add button goes straight to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        AzanActivity screen = open();
        screen.changeSoundButton.performClick();
        idle();
        DialogAthanSound sounds = (DialogAthanSound) screen.getFragmentManager().findFragmentByTag("Dialog");
        int builtIn = sounds.sounds.size();
        sounds.addVoiceButton.performClick();
        // The pick intent is only recorded, so the next line hands the dialog a result directly.
        assertEquals(Intent.ACTION_PICK, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        // The id at the end of the URI has no effect, because the provider answers every query
        // with the same row.
        sounds.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/audio/media/7")));

        DBUtili db = DBUtili.getInstance(app);
        // The stored custom sound is the file path read from the DATA column.
        assertEquals("/storage/emulated/0/Music/call.mp3", db.GetVoiceAthan().get(0).getSoundCustom());
        assertEquals(builtIn + 1, sounds.sounds.size());
        layout(sounds.recyclerView);
        // The custom voice is appended after the built-in voices, at index builtIn.
        View custom = sounds.recyclerView.findViewHolderForAdapterPosition(builtIn).itemView;
        // The custom voice's label is the athan string followed by its number, 1 for the first.
        assertEquals(app.getString(R.string.athan) + "1", ((RadioButton) custom.findViewById(R.id.RadioSelected)).getText().toString());

        // Deleting removes the voice from both the database and the dialog's list.
        custom.findViewById(R.id.deleteImg).performClick();
        assertEquals(0, db.GetVoiceAthan().size());
        assertEquals(builtIn, sounds.sounds.size());
    }
}
