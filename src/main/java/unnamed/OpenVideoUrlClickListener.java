/*
 * Click handler for the fallback banner's learn-salah video, holding the AdManager, session, link
 * and context it needs. A click opens url through LoadingRequest.openWebPage, then sets the
 * learn-salah flag in the session. When the manager's finishOnAdClick is true, the context is cast
 * to Activity and finished.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

/**
 * Opens the learn-salah video of the fallback banner and remembers that it was watched, so the
 * fallback shows the fatawa card from then on.
 */
public class OpenVideoUrlClickListener implements View.OnClickListener {
    public final AdManager manager;
    public final SessionApp session;
    public final String url;
    /**
     * This must be an Activity whenever finishOnAdClick is set, or the cast in onClick throws
     * ClassCastException.
     */
    public final Context context;

    public OpenVideoUrlClickListener(AdManager manager, SessionApp session, String url, Context context) {
        this.manager = manager;
        this.session = session;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LoadingRequest.openWebPage(url, context);
        session.setLearnSalah(true);
        // As for the fatawa card, an alarm-page banner closes its screen after the click.
        if (manager.finishOnAdClick) {
            ((Activity) context).finish();
        }
    }
}
