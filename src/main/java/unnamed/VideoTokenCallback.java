/*
 * Handles the reply to a token request for the video screen. A failed call logs the throwable,
 * shows the no-connection popup and hides the loading indicator. On a response, an error reply
 * shows the popup only if its error body parses. A 200 reply whose JSON body has a "token" field
 * passes it to loadMainVideos. The loading indicator is hidden after every response, whichever
 * path ran.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.VideoActivity;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.R;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoTokenCallback implements Callback<ResponseBody> {
    public final VideoActivity activity;

    public VideoTokenCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network failures are logged under "APIAd"; response errors are logged under "API".
        StringUtils.logThrowable(t, new StringBuilder(), "", "APIAd");
        activity.loading.MessPoPup(activity.getResources().getString(R.string.no_connection));
        activity.loading.hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Runs when the logging check fails or the status is anything but 200, for example on a
        // 401 reply.
        if (!StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") || response.code() != 200) {
            try {
                ResponseBody errorBody = response.errorBody();
                // A missing error body becomes "{}", which parses without error, so the popup
                // still appears.
                String jsonResponse = errorBody != null ? errorBody.string() : "{}";
                Log.e("API", jsonResponse + "3");
                JSONObject responseJSONObject = new JSONObject(jsonResponse);
                OtherBody otherBody = new Gson().fromJson(responseJSONObject.toString(), OtherBody.class);
                // Unlike the catch blocks below, only this path shows the popup; a read or parse
                // error just prints its trace.
                activity.loading.MessPoPup(activity.getResources().getString(R.string.no_connection));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (response.isSuccessful() && response.code() == 200) {
            try {
                String jsonResponse = response.body().string();
                Gson gson = new Gson();
                JSONObject responseJSONObject = new JSONObject(jsonResponse);
                // A 200 body without a "token" key makes no further call, though the indicator is
                // still hidden at the end.
                if ((responseJSONObject.has("token"))) {
                    String token = responseJSONObject.get("token").toString();
                    activity.loadMainVideos(token);

                }
            } catch (IOException e) {
                // Read or parse errors on the success body are printed, and control still reaches
                // the final hideProgress.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This runs after both branches, so every response, success or error, ends with the
        // loading indicator hidden.
        activity.loading.hideProgress();
    }
}
