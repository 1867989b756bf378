/*
 * Checks the settings screen and the dialogs opened from Home against a prepared session. Before
 * each test, the session is set to English with Mecca saved, and the `DBUtili` singleton is
 * rebuilt with its athan rows. After each test the helper is closed and the singleton cleared. The
 * tests cover: a language pick restarting Home in Arabic, each alert mode persisted and coloured
 * on reopen, the Hijri day offset moving Home's date, an untouched hour bar keeping its value, and
 * a chosen calculation method being saved and rescheduling alarms through a `DAILY_ACTION`
 * broadcast.
 */
package com.lorvirio.android.muminun.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.Dialog.DialogLanguage;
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

import java.util.Calendar;
import java.util.Locale;

/**
 * Settings: the language picked in the settings switches the next screen's strings,
 * the alerts dialog keeps each alert's mode, the Hijri adjustment moves the Hijri date on Home,
 * and the calculation method chosen there is kept and reschedules the alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionApp session = SavedSession.open(app);

    @Before
    public void savedPlace() {
        session.setLang("en");
        session.setFirstLoadLangPage(true);
        session.setFirstLoadLocPage(true);
        session.setUserLatitude("21.4225");
        session.setUserLongitude("39.8262");
        session.setCityName("Mecca");
        // The singleton fields are static and outlive a test. Nulling them makes `getInstance`
        // build a new helper for this test's application.
        DBUtili.sharedInstance = null;
        DBUtili.dbHelper = null;
        DBUtili.getInstance(app).AddAthan();
    }

    @After
    public void closeDatabase() {
        // Closing and nulling the helper stops the next test from reusing a closed database.
        if (DBUtili.dbHelper != null) {
            DBUtili.dbHelper.close();
        }
        DBUtili.dbHelper = null;
        DBUtili.sharedInstance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    @Test
    public void languagePickedInSettingsSwitchesTheNextScreensStrings() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        settings.languageLayout.performClick();
        idle();
        DialogLanguage language = (DialogLanguage) settings.getFragmentManager().findFragmentByTag("Dialog");
        // The Arabic pick must finish the settings screen and start Home. That Home is built from
        // the started intent, so its strings come from the Arabic resources.
        language.arLayout.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("مواقيت الصلاة", ((TextView) home.findViewById(R.id.HomeAthan)).getText().toString());
        assertEquals("ar", new SessionApp(app).getLang());
    }

    @Test
    public void eachAlertModeIsSavedAndShowsSelectedWhenReopened() {
        HomeActivity home = home();
        home.findViewById(R.id.HomeAlarm).performClick();
        idle();
        DialogAppSetting alerts = (DialogAppSetting) home.getFragmentManager().findFragmentByTag("Dialog");
        // Each alert's switch is turned on before its mode is clicked.
        alerts.silentSwitch.setChecked(true);
        alerts.silentLayout.performClick();              // sahur: silent
        alerts.alert1JustNotifLayout.performClick();     // alert 1: notify only
        alerts.alert2Switch.setChecked(true);
        alerts.alert2SilentLayout.performClick();        // alert 2: silent
        alerts.alert4Switch.setChecked(true);
        alerts.alert4AthanNotifLayout.performClick();    // alert 4: athan
        alerts.alert5Switch.setChecked(true);
        alerts.alert5JustNotifLayout.performClick();     // alert 5: notify only
        // Broadcasts are cleared first, so the `DAILY_ACTION` found afterwards can only come from
        // dismissing the dialog.
        shadowOf(app).clearBroadcastIntents();
        alerts.dismiss();
        idle();
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> LoadingRequest.DAILY_ACTION.equals(i.getAction())));

        SessionApp saved = new SessionApp(app);
        // Modes are saved as codes: silent is 2, notify only is 1 and athan is 0. Sahur, alerts 2
        // and 5 and alerts 1 and 4 map to these codes as the clicks above set them.
        assertEquals(2, saved.getAlertActivateSuhor());
        assertEquals(1, saved.getNotAlert1());
        assertEquals(2, saved.getNotAlert2());
        assertEquals(0, saved.getNotAlert4());
        assertEquals(1, saved.getNotAlert5());
        assertTrue(saved.getActivateAlert2() && saved.getActivateAlert4() && saved.getActivateAlert5());

        home.findViewById(R.id.HomeAlarm).performClick();
        idle();
        DialogAppSetting reopened = (DialogAppSetting) home.getFragmentManager().findFragmentByTag("Dialog");
        // A reopened dialog marks the saved mode's text in `trabi` and leaves the other modes in
        // `gray`.
        int marked = home.getResources().getColor(R.color.trabi);
        int plain = home.getResources().getColor(R.color.gray);
        assertEquals(marked, reopened.silentText.getCurrentTextColor());
        assertEquals(plain, reopened.silentAthanNotifText.getCurrentTextColor());
        assertEquals(marked, reopened.alert1JustNotifText.getCurrentTextColor());
        assertEquals(plain, reopened.alert1AthanNotifText.getCurrentTextColor());
        assertEquals(marked, reopened.alert2SilentText.getCurrentTextColor());
        assertEquals(marked, reopened.alert4AthanNotifText.getCurrentTextColor());
        assertEquals(plain, reopened.alert4SilentText.getCurrentTextColor());
        assertEquals(marked, reopened.alert5JustNotifText.getCurrentTextColor());
        assertTrue(reopened.alert2Switch.isChecked());
    }

    @Test
    public void hijriAdjustmentMovesTheHijriDateOnHome() {
        String before = ((TextView) home().findViewById(R.id.HomeDate)).getText().toString();
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        assertEquals(View.GONE, settings.calendarSubLayout.getVisibility());
        settings.calendarLayout.performClick();   // opens the Hijri calendar section
        assertEquals(View.VISIBLE, settings.calendarSubLayout.getVisibility());
        // One press of the increase button gives an offset of one day, shown as "( 1  D  )".
        settings.calendarIncreaseButton.performClick();
        assertEquals("( 1  D  )", settings.calendarTimerText.getText().toString());
        // Closing the screen starts Home, which rereads the offset when it is built again below.
        settings.closeButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        String after = ((TextView) home().findViewById(R.id.HomeDate)).getText().toString();
        // The expected date adds the same one day on the Umm al-Qura calendar. `Calendar.MONTH` is
        // zero-based, so the month name takes the value plus one; for example, month index 8
        // becomes "9".
        UmmalquraCalendar hijri = new UmmalquraCalendar(new Locale("en"));
        hijri.setTime(Calendar.getInstance().getTime());
        hijri.add(Calendar.DAY_OF_MONTH, 1);
        assertNotEquals(before, after);
        assertTrue(after, after.endsWith(" - " + hijri.get(Calendar.DAY_OF_MONTH) + " "
                + LoadingRequest.GetMonthNameHijri(hijri.get(Calendar.MONTH) + 1 + "", "en") + " " + hijri.get(Calendar.YEAR)));
    }

    @Test
    public void hourAdjustmentIsKeptWhenItsBarIsTouchedWithoutMoving() {
        session.setCountTimeChange(1);
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // Starting and stopping a touch without moving the bar must leave the saved hour
        // adjustment at 1.
        settings.timeSeekBar.listener.onStartTrackingTouch(settings.timeSeekBar);
        settings.timeSeekBar.listener.onStopTrackingTouch(settings.timeSeekBar);
        assertEquals(1, new SessionApp(app).getCountTimeChange());
    }

    @Test
    public void methodChosenInSettingsIsKeptAndReschedulesTheAlarms() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        idle();
        shadowOf(app).clearBroadcastIntents();
        // The spinner position is the method constant itself. Selecting position `Makkah` must
        // therefore save `Makkah` and send `DAILY_ACTION`.
        settings.methodSpinner.setSelection(PrayTimeCalculation.Makkah);
        idle();
        assertEquals(PrayTimeCalculation.Makkah, (int) new SessionApp(app).getPrayerCalcMethod());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> LoadingRequest.DAILY_ACTION.equals(i.getAction())));

        AppSettingsActivity reopened = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // A fresh settings screen selects the saved method again.
        assertEquals(PrayTimeCalculation.Makkah, reopened.methodSpinner.getSelectedItemPosition());
    }
}
