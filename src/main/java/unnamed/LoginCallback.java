/*
 * Binds LoginTokenCallback to VideoSubFolderActivity. The base class does the error handling and
 * parsing, while these overrides supply the activity's LoadingRequest, its Resources for the
 * no-connection text, and the request that follows with the token.
 */
package unnamed;

import android.content.res.Resources;

import com.lorvirio.android.muminun.Common.VideoSubFolderActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Retrofit callback for the login of the video sub-folder screen. On success it passes the "token" field on to
 * owner.loadSubVideos(token).
 */
public class LoginCallback extends LoginTokenCallback {
    public final VideoSubFolderActivity owner;

    public LoginCallback(VideoSubFolderActivity owner) {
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
        owner.loadSubVideos(token);
    }
}
