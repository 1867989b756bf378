/*
 * Runnable that shows a loaded list in the Quran read list dialog. It hides the loading indicator,
 * then builds a new quranAdapter from the dialog's activity, its initial page and the list.
 */
package unnamed;

import com.lorvirio.android.muminun.Dialog.DialogQuranReadList;

import java.util.List;

public final class QuranReadListUpdater implements Runnable {
    public final DialogQuranReadList dialog;
    public final List items;

    public QuranReadListUpdater(DialogQuranReadList dialog, List list) {
        this.dialog = dialog;
        this.items = list;
    }

    @Override
    public final void run() {
        DialogQuranReadList dialogQuranReadList = this.dialog;
        List list = this.items;
        dialogQuranReadList.loadingRequest.hideProgress();
        // recycler_view is static, so every dialog instance shares the one view that receives this
        // adapter.
        DialogQuranReadList.recycler_view.setAdapter(dialogQuranReadList.new quranAdapter(dialogQuranReadList.getActivity(), dialogQuranReadList.initialPage, list));

    }
}
