/*
 * Fills SubHadithActivity with hadiths from a JSON array response. A 200 body is parsed into a
 * list of HadithDTOs, stored in activity.hadiths and shown through a new SubHadithAdapter. Other
 * responses show the no_connection message, and a network failure is logged and shows the same
 * message. Each callback ends by hiding the progress indicator.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Adaptes.SubHadithAdapter;
import com.lorvirio.android.muminun.Common.SubHadithActivity;
import com.lorvirio.android.muminun.DTO.HadithDTOs;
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

public class SubHadithCallback implements Callback<ResponseBody> {
    public final SubHadithActivity activity;


    public SubHadithCallback(SubHadithActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        StringUtils.logThrowable(t, new StringBuilder(), "4", "API");
        // استفاده از activity برای دسترسی به متدهای غیر استاتیک
        activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
        activity.loadingRequest.hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The 200 check sits inside the branch where StringUtils.logResponseSuccess returns true;
        // other codes in that branch read body rather than errorBody.
        if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
            if (response.code() == 200) {
                try {
                    String other = response.body().string();
                    Gson gson = new Gson();
                    // Parsing into a JSONArray first makes a non-array body raise JSONException,
                    // which is caught and printed, leaving hadiths and the adapter as they were.
                    JSONArray jsonArray = new JSONArray(other);
                    activity.hadiths = (List) gson.fromJson(jsonArray.toString(), new TypeToken<List<HadithDTOs>>() {}.getType());
                    activity.recyclerView.setAdapter(new SubHadithAdapter(activity, activity.hadiths));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException o) {
                    o.printStackTrace();
                }
            } else {
                activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
                try {
                    // A null body becomes an empty string, which JSONObject rejects with a
                    // JSONException.
                    String other = response.body() != null ? response.body().string() : "";
                    Log.e("API", other + "2");
                    JSONObject jsonObject1 = new JSONObject(other);
                    OtherBody errorBody = new Gson().fromJson(jsonObject1.toString(), OtherBody.class);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                String other = response.errorBody().string();
                Log.e("API", other + "3");
                JSONObject jsonObject1 = new JSONObject(other);
                OtherBody errorBody = new Gson().fromJson(jsonObject1.toString(), OtherBody.class);
                // The message appears only after the error body has parsed as a JSON object; an
                // error body that does not parse skips it.
                activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException o) {
                o.printStackTrace();
            }
        }
        activity.loadingRequest.hideProgress();
    }
}
