/*
 * A LoginTokenCallback subclass that gives the base class the activity's loading helper and
 * resources through two hooks, and keeps the two type strings from construction so the follow-up
 * load asks for the same category.
 */
package unnamed;

import android.content.res.Resources;

import com.lorvirio.android.muminun.Common.ReadActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Retrofit callback for the login of the readings screen. On success it passes the "token" field on to
 * ReadActivity.loadRead(owner, token, mainType, type).
 */
public class ReadTokenCallback extends LoginTokenCallback {
    public final ReadActivity owner;
    public final String mainType;
    public final String type;

    public ReadTokenCallback(ReadActivity owner, String mainType, String type) {
        this.owner = owner;
        this.mainType = mainType;
        this.type = type;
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
        // mainType and type are forwarded exactly as passed to the constructor, so the reload
        // targets the same list.
        ReadActivity.loadRead(owner, token, mainType, type);
    }
}
