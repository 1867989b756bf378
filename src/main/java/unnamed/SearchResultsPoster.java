/*
 * Finishes a search on the holder's list: it hides the loading progress, then installs a new
 * quranSearchAdapter built from the list's activity and the results captured at construction.
 */
package unnamed;

import java.util.List;

public final class SearchResultsPoster implements Runnable {
    public final QuranSearchClickListener holder;
    public final List results;

    @Override
    public final void run() {
        holder.list.loadingRequest.hideProgress();
        holder.list.recyclerView.setAdapter(holder.list.new quranSearchAdapter(holder.list.getActivity(), results));
    }

    public SearchResultsPoster(QuranSearchClickListener holder, List results) {
        this.holder = holder;
        this.results = results;
    }
}
