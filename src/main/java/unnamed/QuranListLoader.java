/*
 * Builds the list for the Quran read-list dialog: based on the dialog's initialPage, it requests a
 * fullscreen ad for that section, queries the database once per index, keeps the first match for
 * each index and hands the finished list to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.QuranDTOs;
import com.lorvirio.android.muminun.Dialog.DialogQuranReadList;
import com.lorvirio.android.muminun.Utility.Constance;

import java.util.ArrayList;
import java.util.List;

public final class QuranListLoader implements Runnable {
    public final DialogQuranReadList dialog;

    public QuranListLoader(DialogQuranReadList quranReadList) {
        this.dialog = quranReadList;
    }

    @Override
    public final void run() {
        // Bound to the main looper, so the final post runs on the UI thread whatever thread runs
        // this loader.
        Handler handler = new Handler(Looper.getMainLooper());
        ArrayList<QuranDTOs> list = new ArrayList<>();
        int listType = dialog.initialPage;
        // one entry per juz (1), surah (2) or page (3)
        if (listType == 1) {
            new AdManager(dialog.getActivity()).BuildFullComponentAds(Constance.FullscreenPosition.QuranJuz);
            for (int i = 1; i <= 30; i++) {
                List<QuranDTOs> found = dialog.dbUtili.GetQuranSubSearch(i, dialog.initialPage);
                // Indices with no match are skipped rather than added as empty entries, so the
                // list can be shorter than the loop count.
                if (found.size() > 0) {
                    list.add(found.get(0));
                }
            }
        } else if (listType == 2) {
            new AdManager(dialog.getActivity()).BuildFullComponentAds(Constance.FullscreenPosition.QuranSur);
            for (int i = 1; i <= 114; i++) {
                List<QuranDTOs> found = dialog.dbUtili.GetQuranSubSearch(i, dialog.initialPage);
                if (found.size() > 0) {
                    list.add(found.get(0));
                }
            }
        } else if (listType == 3) {
            new AdManager(dialog.getActivity()).BuildFullComponentAds(Constance.FullscreenPosition.QuranPages);
            for (int i = 1; i <= 604; i++) {
                List<QuranDTOs> found = dialog.dbUtili.GetQuranSubSearch(i, dialog.initialPage);
                if (found.size() > 0) {
                    list.add(found.get(0));
                }
            }
        }
        // For any initialPage other than 1, 2 or 3, no ad is requested and an empty list is
        // posted.
        handler.post(new QuranReadListUpdater(dialog, list));
    }
}
