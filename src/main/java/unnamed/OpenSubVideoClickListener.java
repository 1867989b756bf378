/*
 * When a network is available, opens the video list screen and passes a main type, a type and a
 * localized title as extras; otherwise shows the no-connection message. If the ad manager's
 * finishOnAdClick flag is set, the current screen is also closed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Common.SubVideoActivity;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.safedk.android.utils.Logger;

public class OpenSubVideoClickListener implements View.OnClickListener {
    public final AdManager manager;
    public final Context context;

    public OpenSubVideoClickListener(AdManager manager, Context context) {
        this.manager = manager;

        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LoadingRequest request = new LoadingRequest(context);
        if (request.isNetworkAvailable(context)) {
            Intent i = new Intent(context, SubVideoActivity.class);
            i.putExtra("MainType", 10);
            i.putExtra("Type", 2);
            i.putExtra("Title", context.getResources().getString(R.string.fatawa_sec));
            startContextActivity(context,i);
            // The context must be an Activity here, or the cast throws ClassCastException.
            if (manager.finishOnAdClick) {
                ((Activity) context).finish();
            }
        } else
            request.MessPoPup(context.getResources().getString(R.string.no_connection));
    }

    /**
     * Logs a fixed trace line, then starts the activity. A null intent returns after the log
     * without starting anything.
     */
    public static void startContextActivity(Context context, Intent i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (i == null) {
            return;
        }
        context.startActivity(i);
    }
}
