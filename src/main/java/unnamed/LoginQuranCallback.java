package unnamed;

import android.content.res.Resources;

import com.lorvirio.android.muminun.Dialog.DialogAudioList;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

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

    /** A reply that comes after the list has closed is dropped, as the list's own calls do. */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (owner.isAdded()) {
            super.onFailure(call, t);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (owner.isAdded()) {
            super.onResponse(call, response);
        }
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
