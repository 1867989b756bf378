/*
 * Handles the reply to a token request for the Quran listening screen. A failed call logs the
 * throwable, shows the no-connection popup and hides progress. A 200 reply whose JSON body has a
 * "token" field hands that token to the activity's loadQuraa. Both callbacks act on the activity
 * directly through its loadingRequest and resources.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.QuranlistenActivity;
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

public class QuranListenTokenCallback implements Callback<ResponseBody> {
    public final QuranlistenActivity activity;

    public QuranListenTokenCallback(QuranlistenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network failures are logged under "APIAd", while response errors below use the tag
        // "API".
        StringUtils.logThrowable(t, new StringBuilder(), "", "APIAd");
        activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
        activity.loadingRequest.hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // This runs when the logging check fails or the status is anything but 200. The error body
        // is read and parsed only for logging, and any error, a read or parse error too, shows the
        // no-connection popup and hides the progress indicator.
        if (!StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") || response.code() != 200) {
            try {
                String jsonResponse;
                JSONObject responseJSONObject;
                // A reply with no error body falls back to "{}", which parses cleanly, so the
                // popup path still runs.
                jsonResponse = response.errorBody() != null ? response.errorBody().string() : "{}";
                Log.e("API", jsonResponse + "3");
                responseJSONObject = new JSONObject(jsonResponse);
                OtherBody otherBody = new Gson().fromJson(responseJSONObject.toString(), OtherBody.class);
                activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
                activity.loadingRequest.hideProgress();
            } catch (IOException e) {
                e.printStackTrace();
                activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
                activity.loadingRequest.hideProgress();
            } catch (JSONException e) {
                e.printStackTrace();
                activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
                activity.loadingRequest.hideProgress();
            }
        }
        // The status code is tested again here, so for example a 500 reply never reaches the token
        // parsing.
        if (response.isSuccessful() && response.code() == 200) {
            try {
                // The success body is read into a string once, and both the JSON parse and the
                // token lookup work from that string.
                String jsonResponse = response.body().string();
                Gson gson = new Gson();
                JSONObject responseJSONObject = new JSONObject(jsonResponse);
                // If the "token" key is missing, nothing happens: loadQuraa is not called, no
                // popup shows, and progress is not hidden.
                if ((responseJSONObject.has("token"))) {
                    // Any JSON value is turned into text, so a numeric token such as 7 is passed
                    // as "7".
                    String token = responseJSONObject.get("token").toString();
                    activity.loadQuraa(token);

                }
            } catch (IOException e) {
                // Failures while reading or parsing a success body are only printed, and the
                // progress indicator is left as it was.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
