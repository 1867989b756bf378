package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.ExamActivity;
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
 * Retrofit callback for the login of the exam screen. On success it passes the "token" field on to
 * ExamActivity.loadExams(owner, token, lang).
 */
public class ExamLoginCallback implements Callback<ResponseBody> {
    public final ExamActivity owner;
    public final String lang;

    public ExamLoginCallback(ExamActivity owner, String lang) {
        this.owner = owner;
        this.lang = lang;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        StringUtils.logThrowable(t, new StringBuilder(), "4", "API");
        owner.loading.MessPoPup(owner.getResources().getString(R.string.no_connection));
        owner.loading.hideProgress();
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
            owner.loading.MessPoPup(owner.getResources().getString(R.string.no_connection));
            owner.loading.hideProgress();
            return;
        }
        try {
            JSONObject responseJSONObject = new JSONObject(response.body().string());
            if (responseJSONObject.has("token")) {
                String token = responseJSONObject.get("token").toString();
                ExamActivity.loadExams(owner, token, lang);
            } else {
                owner.loading.hideProgress();
            }
        } catch (IOException e) {
            e.printStackTrace();
            owner.loading.hideProgress();
        } catch (JSONException e) {
            e.printStackTrace();
            owner.loading.hideProgress();
        }
    }
}
