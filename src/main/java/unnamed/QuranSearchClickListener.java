/*
 * Search button handler: stores the trimmed query on the dialog, starts the search on a new
 * single-thread executor, and hides the keyboard without waiting for results.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QuranSearchClickListener implements View.OnClickListener {
    public final DialogQuranSearchReadList list;

    public QuranSearchClickListener(DialogQuranSearchReadList list) {
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        // The query is written before execute, so the task started below can read it.
        list.searchQuery = list.searchEdit.getText().toString().trim();
        ExecutorService pool = Executors.newSingleThreadExecutor();
        pool.execute(new SearchResultsRunnable(this));
        LoadingRequest.hideKeyboardFromfragment(list.searchEdit.getContext());
    }
}
