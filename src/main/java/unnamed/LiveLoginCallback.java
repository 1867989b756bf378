/*
 * Gives LoginTokenCallback the live screen's loading helper and resources for its own handling. It
 * hands the extracted token to the static LiveActivity.loadLive together with the owner.
 */
package unnamed;

import android.content.res.Resources;

import com.lorvirio.android.muminun.Common.LiveActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Retrofit callback for the login of the live streams screen. On success it passes the "token" field on to
 * LiveActivity.loadLive(owner, token).
 */
public class LiveLoginCallback extends LoginTokenCallback {
    public final LiveActivity owner;

    public LiveLoginCallback(LiveActivity owner) {
        this.owner = owner;
    }

    @Override
    protected LoadingRequest loadingRequest() {
        return owner.loadingRequest;
    }

    @Override
    protected Resources resources() {
        return owner.getResources();
    }

    @Override
    protected void onToken(String token) {
        LiveActivity.loadLive(owner, token);
    }
}
