/*
 * Retrofit callback for LiveActivity's live-list request. A 200 response is parsed as a JSON array
 * into LiveDTOs, stored on the activity and shown through a new LiveAdapter. Any other code, an
 * unsuccessful response or a network failure logs what it can and shows the no-connection message.
 * Both callbacks end by hiding the activity's progress indicator.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.LiveActivity;
import com.lorvirio.android.muminun.DTO.LiveDTOs;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveResponseCallback implements Callback<ResponseBody> {
    public final LiveActivity activity;
    public LiveResponseCallback(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network-level failures are logged under the API tag with marker 4 before the message is
        // shown.
        StringUtils.logThrowable(t, new StringBuilder(), "4", "API");
        this.activity.loadingRequest
                .MessPoPup(this.activity.getResources().getString(R.string.no_connection));
        this.activity.loadingRequest.hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Which branch runs depends on the boolean from StringUtils.logResponseSuccess; the code
        // check inside separates 200 from other accepted codes.
        if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
            if (response.code() == 200) {

                try {
                    String newStr = "";
                    // string() reads the whole body and throws IOException if the read fails; that
                    // exception is caught below, and the list is then left unchanged.
                    newStr = response.body().string();

                    Gson gson = new Gson();
                    JSONArray jArray = new JSONArray(newStr);

                    if (jArray.length() > 0) {
                        // TypeToken captures the generic List<LiveDTOs> type, which a class
                        // literal cannot express because of erasure.
                        Type orderType = (new TypeToken<List<LiveDTOs>>() {
                        }).getType();
                        activity.liveList = (List<LiveDTOs>) gson
                                .fromJson(jArray.toString(), orderType);
                    }

                    // An empty array skips the assignment above, so the adapter is built from
                    // whatever list the activity already holds.
                    activity.recyclerView.setAdapter(activity.new LiveAdapter(activity, activity.liveList));
                } catch (IOException e2) {
                    e2.printStackTrace();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            } else {

                try {

                    String newStr = "";
                    ResponseBody okBody = response.body();
                    // A null body becomes an empty string. new JSONObject("") then throws
                    // JSONException, so this path logs only and shows no popup.
                    newStr = okBody != null ? okBody.string() : "";
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(newStr);
                    // The trailing 2 in the log separates this non-200 branch from the error-body
                    // branch, which appends 3.
                    sb1.append("2");

                    Log.e("API", sb1.toString());

                    // A body that is not a JSON object throws here and skips the message below.
                    JSONObject jsonObject = new JSONObject(newStr);

                    OtherBody auth = new Gson().fromJson(jsonObject.toString(), OtherBody.class);

                    activity.loadingRequest
                            .MessPoPup(activity.getResources().getString(R.string.no_connection));
                } catch (IOException e) {
                    e.printStackTrace();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {

            String newStr = "";
            try {
                // The error body is read once, logged with marker 3, and must parse as a JSON
                // object for the no-connection popup to appear.
                newStr = response.errorBody().string();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(newStr);
                sb2.append("3");

                Log.e("API", sb2.toString());

                JSONObject jsonObject = new JSONObject(newStr);

                OtherBody auth = new Gson().fromJson(jsonObject.toString(), OtherBody.class);

                activity.loadingRequest
                        .MessPoPup(activity.getResources().getString(R.string.no_connection));
            } catch (IOException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs after every branch of onResponse, including the branches whose parsing failed.
        activity.loadingRequest.hideProgress();
    }
}
