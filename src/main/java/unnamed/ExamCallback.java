/*
 * Retrofit callback for the exam list screen. A 200 response body is parsed as a JSON array of
 * ExamDTOs into the activity's exams and shown through a new ExamAdapter. Network failures and
 * error responses show the no_connection popup instead. Both callbacks finish by hiding the
 * progress indicator.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.ExamActivity;
import com.lorvirio.android.muminun.DTO.ExamDTOs;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamCallback implements Callback<ResponseBody> {
    public final ExamActivity activity;

    public ExamCallback(ExamActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The throwable goes to StringUtils.logThrowable before the popup is shown.
        StringUtils.logThrowable(t, new StringBuilder(), "4", "API");
        ExamActivity lastPrayer = activity;
        lastPrayer.loading.MessPoPup(lastPrayer.getResources().getString(R.string.no_connection));
        activity.loading.hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
            // Only status 200 is read as data, and any other code in this branch takes the error
            // path.
            if (response.code() == 200) {
                try {
                    String response1 =response.body().string();
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response1);
                    // An empty array leaves exams as it was, but the adapter below is still
                    // rebuilt from whatever exams already holds.
                    if (jsonArray.length() > 0) {

                        // The TypeToken carries the generic List<ExamDTOs> type, so Gson builds
                        // typed elements rather than plain maps.
                        activity.exams = gson.fromJson(jsonArray.toString(), new TypeToken<List<ExamDTOs>>() {
                        }.getType());
                    }
                    activity.recyclerView.setAdapter(activity.new ExamAdapter(activity, activity.exams));

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // A missing error body is replaced by an empty JSON object, so the parse below
                    // still succeeds.
                    String value = response.errorBody() != null ? response.errorBody().string() : "{}";
                    Log.e("API", value + "2");
                    JSONObject jsonObject = new JSONObject(value);
                    Gson gson = new Gson();
                    OtherBody otherBody = gson.fromJson(jsonObject.toString(), OtherBody.class);
                    ExamActivity lastPrayer = activity;
                    lastPrayer.loading.MessPoPup(lastPrayer.getResources().getString(R.string.no_connection));

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                String value = response.errorBody().string();
                Log.e("API", value + "3");
                JSONObject jsonObject = new JSONObject(value);
                Gson gson = new Gson();
                OtherBody otherBody = gson.fromJson(jsonObject.toString(), OtherBody.class);
                ExamActivity lastPrayer = activity;
                lastPrayer.loading.MessPoPup(lastPrayer.getResources().getString(R.string.no_connection));

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached after every branch whose exceptions are caught, so the spinner clears for both
        // data and error responses.
        activity.loading.hideProgress();
    }
}
