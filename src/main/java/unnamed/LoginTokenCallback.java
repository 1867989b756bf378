/*
 * Shared Retrofit callback for login requests that fetch a token; subclasses supply the screen's
 * LoadingRequest, its Resources and the use made of the token. onFailure and any unsuccessful
 * reply show the no-connection popup and hide the progress. A 200 reply is parsed as a JSON
 * object. When it has a token field the progress is not hidden here and onToken continues the
 * work; otherwise, or on a read or parse error, the progress is only hidden.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;

import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a screen's login. On success it passes the "token" field on to
 * onToken; a failure, a refusal or a non-200 reply shows the no-connection message.
 */
public abstract class LoginTokenCallback implements Callback<ResponseBody> {

    /** The screen's progress and message helper. */
    protected abstract LoadingRequest loadingRequest();

    protected abstract Resources resources();

    /** Loads the screen's list with the token. */
    protected abstract void onToken(String token);

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        StringUtils.logThrowable(t, new StringBuilder(), "4", "API");
        loadingRequest().MessPoPup(resources().getString(R.string.no_connection));
        loadingRequest().hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Both the success check and the exact code 200 must pass, so a 204 that passes the
        // success check still takes this branch.
        if (!StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") || response.code() != 200) {
            try {
                // A missing error body is logged as the empty object {}.
                String jsonResponse = response.errorBody() != null ? response.errorBody().string() : "{}";
                Log.e("API", jsonResponse + "3");
                OtherBody otherBody = new Gson().fromJson(new JSONObject(jsonResponse).toString(), OtherBody.class);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadingRequest().MessPoPup(resources().getString(R.string.no_connection));
            loadingRequest().hideProgress();
            return;
        }
        try {
            JSONObject responseJSONObject = new JSONObject(response.body().string());
            if (responseJSONObject.has("token")) {
                // get(...).toString() also turns a numeric token into its text form.
                String token = responseJSONObject.get("token").toString();
                onToken(token);
            } else {
                loadingRequest().hideProgress();
            }
        } catch (IOException e) {
            e.printStackTrace();
            loadingRequest().hideProgress();
        } catch (JSONException e) {
            e.printStackTrace();
            loadingRequest().hideProgress();
        }
    }
}
