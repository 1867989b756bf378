/*
 * Retrofit callback for the login that comes before reporting a tap on a full-screen or pop-up ad.
 * The constructor used decides which dialog field is set. onResponse picks that dialog's reporting
 * method by which field is non-null, and sets its loggedIn flag first. Network failures, replies
 * other than a logged success with code 200, and unreadable or non-JSON bodies are only logged.
 */
package unnamed;

import android.app.Activity;

import com.lorvirio.android.muminun.DTO.AD_Request;
import com.lorvirio.android.muminun.Dialog.DialogFullAd;
import com.lorvirio.android.muminun.Dialog.DialogPopAd;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login reply for a tap on a full-screen or pop-up ad. With the token the dialog reports the ad
 * action, and AdActionCallback then opens the ad's link.
 */
public class AdLoginCallback implements Callback<ResponseBody> {
    /**
     * Exactly one of fullAd and popAd is non-null, because each constructor sets the other to
     * null.
     */
    public final DialogFullAd fullAd;
    public final DialogPopAd popAd;
    public final Activity activity;
    public final AD_Request adRequest;

    public AdLoginCallback(DialogFullAd fullAd, Activity activity, AD_Request adRequest) {
        this.fullAd = fullAd;
        this.popAd = null;
        this.activity = activity;
        this.adRequest = adRequest;
    }

    public AdLoginCallback(DialogPopAd popAd, Activity activity, AD_Request adRequest) {
        this.fullAd = null;
        this.popAd = popAd;
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") && response.code() == 200) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                // Without a "token" key nothing is reported.
                if (jsonObject.has("token")) {
                    // toString takes the token from any JSON value type, so a numeric token is
                    // passed on as its text.
                    String token = jsonObject.get("token").toString();
                    if (fullAd != null) {
                        fullAd.loggedIn = true;
                        DialogFullAd.reportAdAction(fullAd, activity, token, adRequest);
                    } else {
                        popAd.loggedIn = true;
                        DialogPopAd.sendAdAction(popAd, activity, token, adRequest);
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Logged under "APIAd", not the "API" tag used when checking replies.
        StringUtils.logThrowable(t, new StringBuilder(), "", "APIAd");
    }
}
