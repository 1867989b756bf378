/*
 * Drives the Quran reading screen under Robolectric and checks what it shows after navigation and
 * search. Each test builds QuranActivity, opens one of its dialogs with a click, and idles the
 * main looper so the dialog attaches. It then waits through the shared waitFor helper until a
 * background load has filled an adapter. The pager and the surah-list recycler are read through
 * static fields, so each test reads whichever instance the screen assigned most recently.
 */
package com.lorvirio.android.muminun.Common;

import static com.lorvirio.android.muminun.Common.SelectLocationTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.DTO.ayahs;
import com.lorvirio.android.muminun.Dialog.DialogQuranReadList;
import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.ArabicNormalizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading the Quran from the bundled quran table: a surah picked in the list opens the
 * paged reader at its page, which shows its first ayah; the search finds an ayah typed with or
 * without its diacritics.
 */
@RunWith(RobolectricTestRunner.class)
public class QuranReadingTest {

    /**
     * Measures and lays out at a fixed 1080x1920 so that RecyclerView and the pager create child
     * views; findViewHolderForAdapterPosition returns null for rows that were never laid out.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Collects the text of every TextView under the view, depth first; EditText counts because it
     * is a TextView, and views that are neither TextView nor ViewGroup add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void surahPickedInTheListOpensAtItsFirstAyah() throws Exception {
        QuranActivity quran = Robolectric.buildActivity(QuranActivity.class).setup().get();
        // The pager adapter is set after the bundled table loads in the background, so the click
        // below would run against an empty screen without this wait.
        waitFor(() -> QuranActivity.pager.getAdapter() != null);
        quran.suraNameLayout.performClick();
        // The surah list is shown as a fragment dialog tagged "Dialog"; idling lets that
        // transaction commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogQuranReadList list = (DialogQuranReadList) quran.getFragmentManager().findFragmentByTag("Dialog");
        waitFor(() -> DialogQuranReadList.recycler_view.getAdapter() != null);
        RecyclerView rows = DialogQuranReadList.recycler_view;
        assertEquals(4, rows.getAdapter().getItemCount());
        layout(rows);
        // Al-Fatiha, Al-Ikhlas, Al-Falaq, An-Nas: the second row is Al-Ikhlas, on page 604.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.master).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Pager positions count from zero, so page 604 is item 603.
        assertEquals(603, QuranActivity.pager.getCurrentItem());
        layout(QuranActivity.pager);
        List<String> shown = new ArrayList<>();
        // The pager can hold more than one page as children, so only the child whose txtPage label
        // reads "604" is searched for text.
        for (int i = 0; i < QuranActivity.pager.getChildCount(); i++) {
            View page = QuranActivity.pager.getChildAt(i);
            if ("604".equals(((TextView) page.findViewById(R.id.txtPage)).getText().toString())) {
                texts(page, shown);
            }
        }
        assertTrue(shown.toString(), shown.contains("سورة الإخلاص"));
        // compared without diacritics, as the reader may order stacked marks differently
        assertTrue(shown.toString(), new ArabicNormalizer(String.join("\n", shown)).getOutput()
                .contains(new ArabicNormalizer("قُلْ هُوَ ٱللَّهُ أَحَدٌ").getOutput()));
    }

    @Test
    public void surahListReopenedWithTheScreenStillOpensThePickedSurah() throws Exception {
        ActivityController<QuranActivity> quran = Robolectric.buildActivity(QuranActivity.class).setup();
        waitFor(() -> QuranActivity.pager.getAdapter() != null);
        quran.get().suraNameLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity restores the open dialog with a new activity, and the static
        // pager and recycler fields are reassigned; the wait covers both before the restored list
        // is clicked.
        quran.recreate();
        waitFor(() -> QuranActivity.pager.getAdapter() != null && DialogQuranReadList.recycler_view.getAdapter() != null);
        layout(DialogQuranReadList.recycler_view);
        DialogQuranReadList.recycler_view.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(603, QuranActivity.pager.getCurrentItem());
    }

    @Test
    public void searchFindsAnAyahWithAndWithoutDiacritics() throws Exception {
        QuranActivity quran = Robolectric.buildActivity(QuranActivity.class).setup().get();
        quran.searchLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogQuranSearchReadList search = (DialogQuranSearchReadList) quran.getFragmentManager().findFragmentByTag("Dialog");
        EditText field = search.rootView.findViewById(R.id.SearchEdx);
        // The same five results must come back for the word with diacritics and for its bare form.
        for (String word : new String[]{"رَّحِيمِ", "رحيم"}) {
            field.setText(word);
            // The wait requires the search adapter type and a list size of 5, so it does not pass
            // early on a partial or different adapter.
            waitFor(() -> search.recyclerView.getAdapter() instanceof DialogQuranSearchReadList.quranSearchAdapter
                    && ((DialogQuranSearchReadList.quranSearchAdapter) search.recyclerView.getAdapter()).ayahList.size() == 5);
            List<ayahs> found = ((DialogQuranSearchReadList.quranSearchAdapter) search.recyclerView.getAdapter()).ayahList;
            // Al-Fatiha 1 and 3, and the first ayahs of the last three suras (with the basmala)
            assertEquals(3, found.get(1).numberInSurah);
            assertEquals("سورة الإخلاص", found.get(2).surahName);
            // Clearing the adapter makes the next round's wait pass only on the adapter built for
            // the new word, not on the one left from this word.
            search.recyclerView.setAdapter(null);
        }
    }
}
