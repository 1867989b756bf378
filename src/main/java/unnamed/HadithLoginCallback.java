/*
 * Gives LoginTokenCallback the hadith screen's loading helper and resources for its own handling.
 * It then hands the extracted token straight to the activity's instance method loadMainHadith.
 */
package unnamed;

import android.content.res.Resources;

import com.lorvirio.android.muminun.Common.HadithActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Retrofit callback for the login of the hadith books screen. On success it passes the "token" field on to
 * owner.loadMainHadith(token).
 */
public class HadithLoginCallback extends LoginTokenCallback {
    public final HadithActivity owner;

    public HadithLoginCallback(HadithActivity owner) {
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
        owner.loadMainHadith(token);
    }
}
