/*
 * Builds an empty QuranReadAdapter for the activity, then posts QuranAdapterReadyRunnable to the
 * main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.Adaptes.QuranReadAdapter;
import com.lorvirio.android.muminun.Common.QuranVerticalActivity;
import com.lorvirio.android.muminun.DTO.QuranDTOs;

import java.util.ArrayList;
import java.util.Objects;

public final class QuranAdapterLoader implements Runnable {
    public final QuranVerticalActivity activity;

    public QuranAdapterLoader(QuranVerticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        // The handler is tied to the main looper, so the ready step runs on the UI thread
        // whichever thread runs this.
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            ArrayList<QuranDTOs> quranDTOList = new ArrayList<>();
            activity.adapter = new QuranReadAdapter(activity, quranDTOList);

        } catch (Exception e) {
            e.printStackTrace();
            // Failures are only logged, and the post below still runs, so the ready step may see
            // the old adapter.
            StringUtils.logException(e, new StringBuilder(), "", "TaskError");
        }
        handler.post(new QuranAdapterReadyRunnable(activity));
    }
}
