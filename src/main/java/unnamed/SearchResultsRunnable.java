/*
 * Runs a Quran word search on the calling thread with the query normalised by ArabicNormalizer,
 * then posts the results to the main looper through SearchResultsPoster. UI updates therefore
 * happen on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.DTO.ayahs;
import com.lorvirio.android.muminun.Utility.ArabicNormalizer;

import java.util.List;
import java.util.Objects;

public final class SearchResultsRunnable implements Runnable {
  public final QuranSearchClickListener holder;

  public SearchResultsRunnable(QuranSearchClickListener holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    // Throws NullPointerException before any work if holder is null.
    Objects.requireNonNull(holder);
    Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    final List<ayahs> foundAyahs = holder.list.dbUtili.GetQuranWordSearch(new ArabicNormalizer(holder.list.searchQuery).getOutput());
    mainThreadHandler.post(new SearchResultsPoster(holder, foundAyahs));
  }
}
