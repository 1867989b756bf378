/*
 * Handles the reply to an ad authentication request. A failure is only logged. A 200 reply is
 * parsed as JSON, and if it carries a token, the token is stored on the ad manager and used at
 * once to report the ad click for the captured request.
 */
package unnamed;

import android.content.Context;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.AD_Request;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdRequestCallback implements Callback<ResponseBody> {
    public final AdManager adManager;
    public final Context context;
    public final AD_Request request;

    public AdRequestCallback(AdManager adManager, Context context, AD_Request request) {
        this.adManager = adManager;
        this.context = context;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        StringBuilder sb = new StringBuilder();
        StringUtils.logThrowable(t, sb, "", "APIAd");
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        StringBuilder sb = new StringBuilder();
        // Parsing happens only when the logging helper returns true and the status code is exactly
        // 200; any other reply is dropped without further action.
        if (StringUtils.logResponseSuccess(response, sb, "1", "API"))
            if (response.code() == 200) {
                try {
                    String json_countries = response.body().string();
                    Gson gson = new Gson();
                    JSONObject jsonObject1 = new JSONObject(json_countries);
                    // A reply with no "token" key stores nothing and reports no click.
                    if (jsonObject1.has("token")) {
                        adManager.authToken = jsonObject1.get("token").toString();

                        adManager.reportAdClick(context, adManager.authToken, request);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
    }
}
