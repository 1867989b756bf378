/*
 * Drives the two Quran readers under Robolectric to check that a bookmark is saved, shown, jumped
 * to and restored, and that font steps and window brightness take effect. The `layout` helper
 * forces a measure and layout pass at a fixed 1080 by 1920. `pickFromList` then opens the juz or
 * pages dialog and clicks one of its rows. The readers and the dialog expose their list or pager
 * as static fields, so every new activity replaces the previous one's. For that reason `waitFor`
 * runs after each build, before any position is read. A second activity built from scratch sees
 * only what the first one persisted.
 */
package com.lorvirio.android.muminun.Common;

import static com.lorvirio.android.muminun.Common.SelectLocationTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.Dialog.DialogBtightness;
import com.lorvirio.android.muminun.Dialog.DialogQuranReadList;
import com.lorvirio.android.muminun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Reading the Quran: the bookmark is put, left and gone back to, and kept when the
 * reader opens again, in the vertical reader Home opens and in the paged reader; the vertical
 * reader's font sizes step up and down and the brightness dialog dims its window. A page taller
 * than the screen is bookmarked and kept as the last page too.
 */
@RunWith(RobolectricTestRunner.class)
public class QuranBookmarkTest {

    /**
     * Visible positions and view holders can only be read after a layout pass. The size matches
     * the 1080 by 1920 phone screen that the tall-page test configures.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Opens the juz (1) or pages (3) list through the given button and picks its row. */
    private static void pickFromList(View listButton, int row) throws Exception {
        listButton.performClick();
        // Idling lets the dialog fragment transaction run, so the dialog's static `recycler_view`
        // exists before it is polled.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> DialogQuranReadList.recycler_view.getAdapter() != null);
        RecyclerView rows = DialogQuranReadList.recycler_view;
        // The dialog list must be laid out; otherwise `findViewHolderForAdapterPosition` has no
        // holder to return for the row.
        layout(rows);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the text size in pixels of the page at adapter position 0. Callers use it only while
     * page 1 is on screen, such as after returning to the page-1 bookmark; otherwise that holder
     * may not be bound.
     */
    private static float firstPageTextSize(RecyclerView pages) {
        layout(pages);
        return ((TextView) pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtBody)).getTextSize();
    }

    @Test
    public void verticalReaderGoesBackToItsBookmarkStepsItsFontAndDims() throws Exception {
        QuranVerticalActivity quran = Robolectric.buildActivity(QuranVerticalActivity.class).setup().get();
        waitFor(() -> QuranVerticalActivity.recycler_view.getAdapter() != null);
        View screen = quran.getWindow().getDecorView();
        layout(screen);
        quran.saveMarkLayout.performClick();   // on page 1
        assertTrue(quran.bookMarkPage.isShown());
        pickFromList(quran.ajzaLayout, 1);     // juz 30, on page 604
        layout(screen);
        // Positions are zero-based, so page 604 is item 603. The bookmark marker hides once the
        // reader is off the marked page.
        assertEquals(603, quran.layoutManager.findLastVisibleItemPosition());
        assertFalse(quran.bookMarkPage.isShown());
        quran.goToMarkLayout.performClick();
        layout(screen);
        assertEquals(0, quran.layoutManager.findFirstVisibleItemPosition());
        assertTrue(quran.bookMarkPage.isShown());

        // `laySize3` yields the `_36ssp` size and `laySize1` the `_20ssp` size. Both are compared
        // in pixels through `getDimension`, with a 0.01 tolerance.
        quran.laySize3.performClick();
        assertEquals(quran.getResources().getDimension(R.dimen._36ssp), firstPageTextSize(QuranVerticalActivity.recycler_view), 0.01);
        quran.laySize1.performClick();
        assertEquals(quran.getResources().getDimension(R.dimen._20ssp), firstPageTextSize(QuranVerticalActivity.recycler_view), 0.01);

        quran.brightnessLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogBtightness) quran.getFragmentManager().findFragmentByTag("Dialog")).brightnessBar.setProgress(30);
        // A seek-bar progress of 30 must reach the window as a `screenBrightness` of 0.3.
        assertEquals(0.3f, quran.getWindow().getAttributes().screenBrightness, 1e-6);

        // The fresh activity must open at the bookmarked item 0, with the marker shown and the
        // last chosen `_20ssp` font kept.
        QuranVerticalActivity again = Robolectric.buildActivity(QuranVerticalActivity.class).setup().get();
        waitFor(() -> QuranVerticalActivity.recycler_view.getAdapter() != null);
        layout(again.getWindow().getDecorView());
        assertEquals(0, again.layoutManager.findFirstVisibleItemPosition());
        assertTrue(again.bookMarkPage.isShown());
        assertEquals(again.getResources().getDimension(R.dimen._20ssp), firstPageTextSize(QuranVerticalActivity.recycler_view), 0.01);
    }

    /** Opens the vertical reader through Home's Quran entry and lays it out. */
    private static QuranVerticalActivity openFromHome() throws Exception {
        // Starting from Home's Quran entry means the reader gets whatever extras Home puts on its
        // intent, unlike a bare `buildActivity`.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.HomeQuran).performClick();
        QuranVerticalActivity quran = Robolectric.buildActivity(QuranVerticalActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> QuranVerticalActivity.recycler_view.getAdapter() != null);
        layout(quran.getWindow().getDecorView());
        return quran;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")   // a phone's 1080 x 1920 screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE)         // text measured as on a phone
    public void pageTallerThanTheScreenIsBookmarkedAndReopenedAt() throws Exception {
        QuranVerticalActivity quran = openFromHome();
        RecyclerView pages = QuranVerticalActivity.recycler_view;
        // The scroll is animated, so the loop advances the looper clock in 100 ms steps until the
        // list settles.
        pages.smoothScrollToPosition(603);     // read down to page 604, taller than the screen
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (pages.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
        // A value of -1 means no item fits on screen completely, which proves page 604 is taller
        // than the 1920-pixel screen. The bookmark must still be saved for this partly visible
        // page.
        assertEquals(-1, quran.layoutManager.findFirstCompletelyVisibleItemPosition());
        quran.saveMarkLayout.performClick();
        assertTrue(quran.bookMarkPage.isShown());

        QuranVerticalActivity again = openFromHome();
        // The reader reopens at item 603, the page left last, rather than at page 1.
        assertEquals(603, again.layoutManager.findFirstVisibleItemPosition());
        pickFromList(again.pagesLayout, 0);    // page 1
        layout(again.getWindow().getDecorView());
        assertFalse(again.bookMarkPage.isShown());
        again.goToMarkLayout.performClick();
        layout(again.getWindow().getDecorView());
        assertEquals(603, again.layoutManager.findFirstVisibleItemPosition());
        assertTrue(again.bookMarkPage.isShown());
    }

    @Test
    public void pagedReaderReopensAtItsPageAndGoesToTheBookmark() throws Exception {
        QuranActivity quran = Robolectric.buildActivity(QuranActivity.class).setup().get();
        waitFor(() -> QuranActivity.pager.getAdapter() != null);
        // Before any save, the bookmark marker of the paged reader is `GONE`.
        assertEquals(View.GONE, quran.bookMarkPage.getVisibility());
        pickFromList(quran.pagesLayout, 1);    // page 604
        quran.saveMarkLayout.performClick();
        assertEquals(View.VISIBLE, quran.bookMarkPage.getVisibility());
        pickFromList(quran.pagesLayout, 0);    // page 1
        assertEquals(View.GONE, quran.bookMarkPage.getVisibility());

        QuranActivity again = Robolectric.buildActivity(QuranActivity.class).setup().get();
        waitFor(() -> QuranActivity.pager.getAdapter() != null);
        // The fresh paged reader reopens at the page viewed last, item 0, not at the bookmark. It
        // reaches item 603 only through `goToMarkLayout`.
        assertEquals(0, QuranActivity.pager.getCurrentItem());
        again.goToMarkLayout.performClick();
        assertEquals(603, QuranActivity.pager.getCurrentItem());
        assertEquals(View.VISIBLE, again.bookMarkPage.getVisibility());
    }
}
