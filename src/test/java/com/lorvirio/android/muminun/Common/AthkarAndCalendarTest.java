/*
 * Runs the athkar screens and the Hijri calendar under Robolectric, using
 * SelectLocationTest.waitFor to poll until an adapter is set. layout gives a view a fixed 1080 by
 * 1920 size so RecyclerView binds its view holders, and findText searches a view tree depth first
 * for a TextView with the given text. The athkar tests open a category, by tap or by a reminder
 * Id, and read the DialogAzkarDetails found under the tag "Dialog" together with its static pager.
 * The calendar test recomputes the first day of the current Hijri month, with the session's day
 * correction, and compares it with what the screen shows.
 */
package com.lorvirio.android.muminun.Common;

import static com.lorvirio.android.muminun.Common.SelectLocationTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SavedSession;
import com.lorvirio.android.muminun.Utility.SessionApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Calendar;

/**
 * Athkar: a category lists its athkar from raw/azkar and the counter moves on to the
 * next zekr once the count is reached. Hijri calendar: a day picked in the Hijri month
 * shows its Gregorian date and that day's prayer times.
 */
@RunWith(RobolectricTestRunner.class)
public class AthkarAndCalendarTest {

    /**
     * Exact specs and a layout pass give the view a size. Without one, RecyclerView lays out no
     * children and findViewHolderForAdapterPosition returns null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Pre-order and depth first: a view is checked before its children, and the first match in
     * child order wins. The result is null when no TextView matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void categoryListsItsAthkarAndTheCounterMovesOnAtItsCount() throws Exception {
        // Players report 1 s and no delay, so any sound the athkar screens play can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AthkarActivity athkar = Robolectric.buildActivity(AthkarActivity.class).setup().get();
        waitFor(() -> athkar.recyclerView.getAdapter() != null);
        RecyclerView categories = athkar.recyclerView;
        // Five categories are listed, and position 1 is the morning athkar.
        assertEquals(5, categories.getAdapter().getItemCount());
        layout(categories);
        assertEquals("Morning athkar", ((TextView) categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Title)).getText().toString());
        categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.master).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 300 ms more lets the dialog show and its pager fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        DialogAzkarDetails details = (DialogAzkarDetails) athkar.getFragmentManager().findFragmentByTag("Dialog");
        // pager is a static of DialogAzkarDetails, so it is read from the class and not from
        // details.
        assertEquals(3, DialogAzkarDetails.pager.getAdapter().getCount());
        layout(details.rootView);
        // The counter reads current position over total, here the first of three.
        assertEquals("1/3", details.thikrNumberText.getText().toString());
        details.countButton.performClick();   // the first zekr is said once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Reaching a zekr's count moves the pager on to the next page.
        assertEquals(1, DialogAzkarDetails.pager.getCurrentItem());

        // A short drag that falls back on the page keeps the count so far.
        DialogAzkarDetails.pager.setCurrentItem(2, false);   // said 100 times
        // One tap on a zekr with a count of 100 sets the button to 1.
        details.countButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        DialogAzkarDetails.pager.beginFakeDrag();
        // A 20 px drag toward the next page is too short to turn it, so the pager settles back on
        // page 2.
        DialogAzkarDetails.pager.fakeDragBy(-20);
        DialogAzkarDetails.pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, DialogAzkarDetails.pager.getCurrentItem());
        // The count of 1 survives the drag that fell back.
        assertEquals("1", details.countButton.getText().toString());
    }

    @Test
    public void openAthkarStayOpenWhenTheScreenIsRecreated() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<AthkarActivity> athkar = Robolectric.buildActivity(AthkarActivity.class).setup();
        waitFor(() -> athkar.get().recyclerView.getAdapter() != null);
        layout(athkar.get().recyclerView);
        athkar.get().recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity. The dialog must come back with the same
        // title and three pages.
        athkar.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogAzkarDetails details = (DialogAzkarDetails) athkar.get().getFragmentManager().findFragmentByTag("Dialog");
        assertEquals("Morning athkar", details.title.getText().toString());
        assertEquals(3, DialogAzkarDetails.pager.getAdapter().getCount());
    }

    @Test
    public void eachReminderOpensItsOwnAthkar() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The reminders' Ids, 11331 to 11334, as Home hands them on.
        String[] titles = {"Morning athkar", "Evening athkar", "Athkar before sleep", "Athkar on waking up"};
        for (int i = 0; i < titles.length; i++) {
            // Ids run from 11331 upward, so reminder i is expected to open titles[i].
            Intent reminder = new Intent(RuntimeEnvironment.getApplication(), AthkarActivity.class).putExtra("Id", 11331 + i);
            AthkarActivity athkar = Robolectric.buildActivity(AthkarActivity.class, reminder).setup().get();
            waitFor(() -> athkar.recyclerView.getAdapter() != null);
            layout(athkar.recyclerView);
            // idle after layout lets the screen open the dialog for the reminder's Id.
            shadowOf(Looper.getMainLooper()).idle();
            DialogAzkarDetails details = (DialogAzkarDetails) athkar.getFragmentManager().findFragmentByTag("Dialog");
            assertEquals(titles[i], details.title.getText().toString());
        }
    }

    @Test
    public void hijriDayPickedShowsItsGregorianDateAndPrayerTimes() {
        SessionApp session = SavedSession.open(RuntimeEnvironment.getApplication());
        session.setUserLatitude("21.4225");
        // Coordinates are set before the screen is built so its prayer times can be computed.
        session.setUserLongitude("39.8262");
        CalenderActivity calendar = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        layout(calendar.hijriCalendarView);
        // The first TextView reading "1" in the tree is taken to be day 1 of the month shown.
        findText(calendar.hijriCalendarView, "1").performClick();

        UmmalquraCalendar today = new UmmalquraCalendar();
        today.setTime(Calendar.getInstance().getTime());
        // Today in the Hijri calendar, moved by the session's day correction, is expected to be
        // the month the screen shows.
        today.add(Calendar.DAY_OF_MONTH, session.getCountHijriCalenderChange());
        Calendar firstDay = Calendar.getInstance();
        // Day 1 of that Hijri month, as a Gregorian Calendar.
        firstDay.setTime(new UmmalquraCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1).getTime());
        // Day, month name and year, separated by spaces. MONTH is 0-based, so 1 is added before
        // GetMonthName gets it.
        String gregorian = firstDay.get(Calendar.DAY_OF_MONTH) + " "
                + LoadingRequest.GetMonthName(firstDay.get(Calendar.MONTH) + 1 + "", session.getLang()) + " " + firstDay.get(Calendar.YEAR);
        String shown = calendar.gregorianDateText.getText().toString();
        // Only the part between ", " and " - 1 " is checked; the rest of the shown text is not.
        // The shown text is the failure message.
        assertTrue(shown, shown.contains(", " + gregorian + " - 1 "));
        String fajr = PrayTimeCalculation.PrayerTimeList(calendar, firstDay).get(0);
        // Fajr for that day, formatted with the session's prayer time format, is what the first
        // time field must show.
        assertEquals(LoadingRequest.getAddTimeValue(fajr + ":00", 0, session.getPrayerTimeFormat()), calendar.prayerTime1.getText().toString());
    }
}
