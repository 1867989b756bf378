/*
 * Runnable that hides the search dialog's progress indicator and shows the given results. It does
 * this by installing a new quranSearchAdapter, built from the list, on the dialog's recycler view.
 */
package unnamed;

import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;

import java.util.List;

public final class SearchResultsUpdater implements Runnable {
    public final QuranSearchEditorActionListener listener;
    public final List results;

    public SearchResultsUpdater(QuranSearchEditorActionListener quranSearchEditorActionListener, List list) {
        this.listener = quranSearchEditorActionListener;
        this.results = list;
    }

    public final void run() {
        listener.dialog.loadingRequest.hideProgress();
        DialogQuranSearchReadList dialog = listener.dialog;
        // A new adapter replaces any previous one instead of updating it in place.
        dialog.recyclerView.setAdapter(dialog.new quranSearchAdapter(dialog.getActivity(), results));
    }
}
