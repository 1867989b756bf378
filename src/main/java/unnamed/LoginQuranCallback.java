/*
 * Binds LoginTokenCallback to DialogAudioList. sectionId is captured at construction, so the items
 * requested after login are those of the section chosen when the login began. The overrides supply
 * the dialog's LoadingRequest and Resources for the base class's error handling.
 */
package unnamed;

import android.content.res.Resources;

import com.lorvirio.android.muminun.Dialog.DialogAudioList;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Retrofit callback for the login of a reciter's surah list. On success it passes the "token" field on to
 * owner.loadQuraaItems(token, sectionId).
 */
public class LoginQuranCallback extends LoginTokenCallback {
    public final DialogAudioList owner;
    public final int sectionId;

    public LoginQuranCallback(DialogAudioList owner, int sectionId) {
        this.owner = owner;
        this.sectionId = sectionId;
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
        owner.loadQuraaItems(token, sectionId);
    }
}
