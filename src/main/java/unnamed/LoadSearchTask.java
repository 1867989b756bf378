/*
 * Meant to run on a worker thread. It normalizes the dialog's query, runs the database word
 * search, and posts the resulting list to the main looper. There QuranSearchAdapterRunnable
 * receives both this task and the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.DTO.ayahs;
import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;
import com.lorvirio.android.muminun.Utility.ArabicNormalizer;

import java.util.List;

/**
 * Fills the search dialog's list off the main thread: the ayahs matching the query without its
 * diacritics, or the first ayahs while there is no query yet.
 */
public final class LoadSearchTask implements Runnable {
    public final DialogQuranSearchReadList dialog;

    public LoadSearchTask(DialogQuranSearchReadList dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        // A null query stays null. Only a non-null query goes through ArabicNormalizer before the
        // search.
        String query = dialog.searchQuery == null ? null : new ArabicNormalizer(dialog.searchQuery).getOutput();
        final List<ayahs> foundAyahs = dialog.dbUtili.GetQuranWordSearch(query);
        // The list is handed over by posting to a Handler on the main looper, because views must
        // be updated on the main thread.
        mainThreadHandler.post(new QuranSearchAdapterRunnable(this, foundAyahs));
    }
}
