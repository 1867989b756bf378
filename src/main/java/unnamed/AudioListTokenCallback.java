/*
 * Handles the reply to a token request made for the audio list dialog. A failed call, or any reply
 * that is not a successful 200, shows the no-connection popup and hides the progress indicator. A
 * 200 reply whose JSON body has a "token" field passes that token to the dialog's loadLibrary.
 * Both callbacks first return without touching any UI once the dialog is no longer added.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.Dialog.DialogAudioList;
import com.lorvirio.android.muminun.R;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioListTokenCallback implements Callback<ResponseBody> {
    public final DialogAudioList list;

    public AudioListTokenCallback(DialogAudioList list) {
        this.list = list;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A reply that comes after the list has closed is dropped, as the list's own calls do.
        if (!list.isAdded()) {
            return;
        }
        // The throwable is logged under the tag "APIAd" before the popup appears; response errors
        // below log under "API" instead.
        StringUtils.logThrowable(t, new StringBuilder(), "", "APIAd");
        list.loadingRequest.MessPoPup(list.getResources().getString(R.string.no_connection));
        list.loadingRequest.hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Same guard as in onFailure: the getResources and loadingRequest calls below run only
        // while the dialog is still added.
        if (!list.isAdded()) {
            return;
        }
        // Non-success or non-200 responses log the error body, show the popup and hide progress.
        // If reading or parsing throws, the popup is still shown and progress hidden.
        if (!StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") || response.code() != 200) {
            try {
                String jsonResponse;
                JSONObject responseJSONObject;
                // A missing error body is read as the empty JSON object "{}", so parsing succeeds
                // and the popup still shows.
                jsonResponse = response.errorBody() != null ? response.errorBody().string() : "{}";
                // The "3" suffix is appended to the logged body text exactly as written.
                Log.e("API", jsonResponse + "3");
                responseJSONObject = new JSONObject(jsonResponse);
                OtherBody otherBody = new Gson().fromJson(responseJSONObject.toString(), OtherBody.class);
                list.loadingRequest.MessPoPup(list.getResources().getString(R.string.no_connection));
                list.loadingRequest.hideProgress();
            } catch (IOException e) {
                e.printStackTrace();
                list.loadingRequest.MessPoPup(list.getResources().getString(R.string.no_connection));
                list.loadingRequest.hideProgress();
            } catch (JSONException e) {
                e.printStackTrace();
                list.loadingRequest.MessPoPup(list.getResources().getString(R.string.no_connection));
                list.loadingRequest.hideProgress();
            }
        }
        // This check is separate from the branch above, so which branches run depends on both
        // logResponseSuccess and the status code. For example, a 404 reply fails this check and
        // only takes the error branch.
        if (response.isSuccessful() && response.code() == 200) {
            try {
                String jsonResponse = response.body().string();
                Gson gson = new Gson();
                JSONObject responseJSONObject = new JSONObject(jsonResponse);
                // A 200 body without a "token" key leaves the screen as it is: no popup, no change
                // to the progress indicator, and no loadLibrary call.
                if ((responseJSONObject.has("token"))) {
                    // toString turns any JSON value into text, so a numeric token such as 42
                    // arrives as "42".
                    String token = responseJSONObject.get("token").toString();
                    list.loadLibrary(token);
                }
            } catch (IOException e) {
                // Read or parse errors on a success body are only printed; the popup and progress
                // indicator stay as they were.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
