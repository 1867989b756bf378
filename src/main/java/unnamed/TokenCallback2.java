/*
 * Pulls a token out of a JSON response and passes it, with the mode and tag given at construction,
 * to QuestionActivity.loadQuestion. Error responses and network failures show the no_connection
 * message, and onFailure also logs the throwable. Both callbacks hide the loading progress at the
 * end.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.QuestionActivity;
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

public class TokenCallback2 implements Callback<ResponseBody> {

    public final int mode;
    public final String tag;

    public final QuestionActivity activity;

    // کانستراکتور برای دریافت نمونه فعالیت
    public TokenCallback2(QuestionActivity activity,int mode,String tag) {
        this.activity = activity;
        this.mode =mode;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        StringUtils.logThrowable(t, new StringBuilder(), "", "APIAd");
        // استفاده از activity برای دسترسی به متدهای غیر استاتیک
        activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
        activity.loadingRequest.hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // This branch runs when StringUtils.logResponseSuccess returns false or the code is not
        // 200. It reads errorBody and falls back to "{}" when that is absent; "{}" parses, so the
        // message still appears.
        if (!StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") || response.code() != 200) {
            try {
                String other = response.errorBody() != null ? response.errorBody().string() : "{}";
                Log.e("API", other + "3");
                JSONObject jsonObject = new JSONObject(other);
                OtherBody errorBody = new Gson().fromJson(jsonObject.toString(), OtherBody.class);
                activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException o) {
                o.printStackTrace();
            }
        }
        // This is an independent test rather than an else, so the result of logResponseSuccess
        // does not gate token parsing; only a successful 200 response gets here.
        if (response.isSuccessful() && response.code() == 200) {
            try {

                String other = response.body().string();
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(other);

                // A body without a "token" key is dropped silently: no question is loaded and no
                // message is shown.
                if (jsonObject.has("token")) {
                    // toString turns any JSON value into text; for example, a numeric token 123
                    // becomes "123".
                    String token = jsonObject.get("token").toString();

                    QuestionActivity.loadQuestion(activity,token,mode,tag);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException o) {
                o.printStackTrace();
            }
        }

        activity.loadingRequest.hideProgress();
    }
}
