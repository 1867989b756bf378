/*
 * Retrofit callback for a token request made from SubVideoActivity. If logResponseSuccess returns
 * false or the code is not 200, it reads and logs the error body and shows a no-connection popup.
 * If the response is successful with code 200 and its JSON body has a "token" key, that token is
 * passed to activity.loadVideoItems. Both callbacks end by hiding the activity's progress
 * indicator.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.SubVideoActivity;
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

public class AuthTokenCallback implements Callback<ResponseBody> {
    public final SubVideoActivity activity;

    public AuthTokenCallback(SubVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        StringBuilder sb = new StringBuilder();
        // This if and the success check below are separate, not if/else. A 200 response that the
        // logging helper reports as failed enters this branch and can still reach the token
        // branch.
        if (!StringUtils.logResponseSuccess(response, sb, "1", "API") || response.code() != 200) {
            try {
                ResponseBody errorBody = response.errorBody();
                // A missing error body is treated as "{}", so the JSON parse still succeeds and
                // the popup is shown.
                String jsonErrorBody = errorBody != null ? errorBody.string() : "{}";
                Log.e("API", jsonErrorBody + "3");
                JSONObject jObjError = new JSONObject(jsonErrorBody);
                OtherBody otherBody = new Gson().fromJson(jObjError.toString(), OtherBody.class);
                activity.loading.MessPoPup(activity.getResources().getString(R.string.no_connection));
            } catch (IOException | JSONException e) {
                // An IOException while reading the body or a JSONException from malformed text is
                // only printed. The popup above is then skipped, because it comes after the parse.
                e.printStackTrace();
            }
        }
        if (response.isSuccessful()) {

            int status = response.code();

            if (status == 200) {

                try {
                    // This reads the whole body into one string, which is then parsed as a JSON
                    // object.
                    String strMessage = response.body().string();
                    Gson gson = new Gson();
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(strMessage);
                    // Without a "token" key nothing is loaded and no message is shown; the
                    // progress indicator is still hidden below.
                    if (jsonObject.has("token")) {


                        // get(...).toString() turns any JSON value, not only a string, into text.
                        String access_token_s = jsonObject.get("token").toString();

                        activity.loadVideoItems(access_token_s);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Placed after both branches, so the error, success and missing-token paths all hide the
        // indicator here.
        activity.loading.hideProgress();

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        StringBuilder sb = new StringBuilder();
        // The throwable is logged under the "APIAd" tag with an empty prefix before the user sees
        // the no-connection message.
        StringUtils.logThrowable(t, sb, "", "APIAd");
        activity.loading.MessPoPup(activity.getResources().getString(R.string.no_connection));
        activity.loading.hideProgress();

    }
}
