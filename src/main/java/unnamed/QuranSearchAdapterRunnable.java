/*
 * Finishes a Quran search on the dialog: it hides the loading progress, then installs a new
 * quranSearchAdapter over the results list, built with the dialog's activity.
 */
package unnamed;

import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;

import java.util.List;

public final class QuranSearchAdapterRunnable
    implements Runnable {
  public final LoadSearchTask fragmentHolder;
  public final List results;

  public QuranSearchAdapterRunnable(LoadSearchTask fragment, List results) {
    this.fragmentHolder = fragment;
    this.results = results;
  }

  @Override
  public final void run() {
    fragmentHolder.dialog.loadingRequest.hideProgress();
    DialogQuranSearchReadList dialogQuranSearchReadList = fragmentHolder.dialog;
    // quranSearchAdapter is an inner class, so it is created through the dialog instance.
    dialogQuranSearchReadList.recyclerView.setAdapter(dialogQuranSearchReadList.new quranSearchAdapter(dialogQuranSearchReadList.getActivity(), results));
  }
}
