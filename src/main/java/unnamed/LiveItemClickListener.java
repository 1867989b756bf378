/*
 * Builds an ACTION_VIEW intent from the stream's link and starts it from the adapter's context,
 * through a static helper that logs each start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvirio.android.muminun.Common.LiveActivity;
import com.lorvirio.android.muminun.DTO.LiveDTOs;
import com.safedk.android.utils.Logger;

/**
 * Opens the live stream's link in whatever app views it.
 */
public class LiveItemClickListener implements View.OnClickListener {
    public final LiveActivity.LiveAdapter adapter;
    public final LiveDTOs live;

    public LiveItemClickListener(LiveActivity.LiveAdapter adapter, LiveDTOs live) {
        this.adapter = adapter;
        this.live = live;
    }

    @Override
    public void onClick(View view) {
        // A null or empty link does nothing, so clicking a stream without a link gives no
        // response.
        if (live.getLink() != null && !live.getLink().equals("")) {
            startActivityLogged(adapter.context, new Intent(Intent.ACTION_VIEW, Uri.parse(live.getLink())));
        }
    }

    /**
     * Logs the call first, returns on a null intent, and otherwise starts the activity with the
     * given context.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
