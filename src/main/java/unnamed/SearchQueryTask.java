/*
 * Meant to run on a worker thread: the database word search blocks there, and the found list is
 * handed to a SearchResultsUpdater posted to the main looper, where views may be touched.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.DTO.ayahs;
import com.lorvirio.android.muminun.Utility.ArabicNormalizer;

import java.util.List;

/**
 * Searches the Quran text for the dialog's query, without its diacritics, off the main thread and
 * posts the found ayahs to the list.
 */
public final class SearchQueryTask implements Runnable {
    public final QuranSearchEditorActionListener listener;

    public SearchQueryTask(QuranSearchEditorActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Built on the main looper explicitly, so it works although the worker thread has no
        // looper of its own.
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        // searchQuery is read when the task runs, so it is the dialog's latest query rather than
        // the one current when the task was queued.
        final List<ayahs> foundAyahs = listener.dialog.dbUtili.GetQuranWordSearch(new ArabicNormalizer(listener.dialog.searchQuery).getOutput());
        mainThreadHandler.post(new SearchResultsUpdater(listener, foundAyahs));
    }
}
