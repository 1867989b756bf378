package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Dialog.DialogAudioList;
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
 * Retrofit callback for the login of a reciter's surah list. On success it passes the "token" field on to
 * owner.loadQuraaItems(token, sectionId).
 */
public class LoginQuranCallback implements Callback<ResponseBody> {
    public final DialogAudioList owner;
    public final int sectionId;

    public LoginQuranCallback(DialogAudioList owner, int sectionId) {
        this.owner = owner;
        this.sectionId = sectionId;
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
                owner.loadQuraaItems(token, sectionId);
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
