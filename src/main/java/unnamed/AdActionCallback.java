/*
 * Retrofit callback for the server's reply after a full-screen or pop-up ad reports an action. The
 * ad's link opens only if all of these hold: logging reports success, the HTTP code is exactly
 * 200, the JSON body holds a true "isSuccess", and the context still passes LoadingRequest's
 * check. If any of these fails, the dialog stays open. Network failures are only logged.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.Context;

import com.lorvirio.android.muminun.DTO.AD_Request;
import com.lorvirio.android.muminun.Dialog.DialogFullAd;
import com.lorvirio.android.muminun.Dialog.DialogPopAd;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to the ad action a full-screen or pop-up ad reported. Once the server confirms it, the
 * ad's Android link opens and the ad closes, as AdManager.reportAdClick does for banners.
 */
public class AdActionCallback implements Callback<ResponseBody> {
    /**
     * Typed as the common DialogFragment base so that either constructor can store its own dialog
     * kind.
     */
    public final DialogFragment dialog;
    public final Context context;
    public final AD_Request adRequest;

    public AdActionCallback(DialogFullAd dialog, Context context, AD_Request adRequest) {
        this.dialog = dialog;
        this.context = context;
        this.adRequest = adRequest;
    }

    public AdActionCallback(DialogPopAd dialog, Context context, AD_Request adRequest) {
        this.dialog = dialog;
        this.context = context;
        this.adRequest = adRequest;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") && response.code() == 200) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                // Boolean.parseBoolean on the value's text accepts a JSON true or the string
                // "true" in any letter case; a missing key or any other value leaves the dialog
                // open.
                if (jsonObject.has("isSuccess") && Boolean.parseBoolean(jsonObject.get("isSuccess").toString())) {
                    if (LoadingRequest.isValidContextForGlide(context)) {
                        LoadingRequest.openWebPage(adRequest.getPlatformAndroid(), context);
                        dialog.dismiss();
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        StringUtils.logThrowable(t, new StringBuilder(), "", "API");
    }
}
