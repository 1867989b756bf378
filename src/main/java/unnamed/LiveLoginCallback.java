package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.LiveActivity;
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

/**
 * Retrofit callback for the login of the live streams screen. On success it passes the "token" field on to
 * LiveActivity.loadLive(owner, token).
 */
public class LiveLoginCallback implements Callback<ResponseBody> {
    public final LiveActivity owner;

    public LiveLoginCallback(LiveActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        StringUtils.logThrowable(t, new StringBuilder(), "4", "API");
        owner.loadingRequest.MessPoPup(owner.getResources().getString(R.string.no_connection));
        owner.loadingRequest.hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") || response.code() != 200) {
            try {
                String jsonResponse = response.errorBody().string();
                Log.e("API", jsonResponse + "3");
                OtherBody otherBody = new Gson().fromJson(new JSONObject(jsonResponse).toString(), OtherBody.class);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            owner.loadingRequest.MessPoPup(owner.getResources().getString(R.string.no_connection));
            owner.loadingRequest.hideProgress();
            return;
        }
        try {
            JSONObject responseJSONObject = new JSONObject(response.body().string());
            if (responseJSONObject.has("token")) {
                String token = responseJSONObject.get("token").toString();
                LiveActivity.loadLive(owner, token);
            } else {
                owner.loadingRequest.hideProgress();
            }
        } catch (IOException e) {
            e.printStackTrace();
            owner.loadingRequest.hideProgress();
        } catch (JSONException e) {
            e.printStackTrace();
            owner.loadingRequest.hideProgress();
        }
    }
}
