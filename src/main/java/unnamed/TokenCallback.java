/*
 * Handles the token request for the hadith screen: a successful 200 reply with a "token" field
 * sends that token, with the stored tag and label, to SubHadithActivity.requestHadith. Every other
 * outcome ends with the progress indicator hidden. Network failures, and error replies whose body
 * parses as JSON, also show the no-connection popup.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.SubHadithActivity;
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

public class TokenCallback implements Callback<ResponseBody> {
    public final String tag;
    public final SubHadithActivity activity;
    public final String label;

    public TokenCallback(SubHadithActivity activity, String tag,String label) {
        this.activity = activity;
        this.tag = tag;
        this.label = label;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Log.e("API", response.code() + "1");
        if (!response.isSuccessful() || response.code() != 200) {
            try {
                String error = response.errorBody() != null ? response.errorBody().string() : "";
                Log.e("API", error + "3");
                // If the error body does not parse as JSON, the exception is printed and the popup
                // is skipped, but hideProgress below still runs.
                JSONObject jsonObject = new JSONObject(error);
                Gson gson = new Gson();
                OtherBody errorMessage = gson.fromJson(jsonObject.toString(), OtherBody.class);
                activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.loadingRequest.hideProgress();
        }

        // This condition is the negation of the one above, so exactly one of the two branches runs
        // for each response.
        if (response.isSuccessful() && response.code() == 200) {
            try {
                // An OkHttp body can be read only once, so its text is kept in a local before
                // parsing.
                String body = response.body().string();
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(body);
                if (!jsonObject.has("token")) {
                    activity.loadingRequest.hideProgress();
                    return;
                }
                // toString gives the field's text form whatever its JSON type, so a numeric token
                // becomes its digits.
                String token = jsonObject.get("token").toString();
                SubHadithActivity.requestHadith(activity, token, tag, label);
            } catch (IOException e) {
                e.printStackTrace();
                activity.loadingRequest.hideProgress();
            } catch (JSONException e) {
                e.printStackTrace();
                activity.loadingRequest.hideProgress();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("APIAd", t + "");
        activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
        activity.loadingRequest.hideProgress();
    }
};
