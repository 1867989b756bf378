/*
 * Works only through public fields of the ReadActivity it is built with: readItems holds the
 * parsed list, recyclerView receives the adapter, and loadingRequest drives the popup and the
 * progress indicator. Parsing goes through org.json first and then Gson with a TypeToken, so the
 * element type List<ReadDTOs> survives erasure.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.ReadActivity;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.DTO.ReadDTOs;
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

/**
 * Fills the readings list from a JSON array reply, or shows the no-connection popup on failure or
 * a non-200 reply. Every branch ends by hiding the progress indicator.
 */
public class ReadListCallback implements Callback<ResponseBody> {
    public final ReadActivity activity;

    public ReadListCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        StringUtils.logThrowable(t, new StringBuilder(), "4", "API");
        activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
        activity.loadingRequest.hideProgress();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Both checks must pass, so a 204 reply, for example, takes the else branch and shows the
        // popup even if the first check passes.
        if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") && response.code() == 200) {
            try {
                // string() consumes the body, which can be read only once; a body that is not a
                // JSON array throws JSONException, caught below without changing the list or
                // showing a message.
                JSONArray jsonArray = new JSONArray(response.body().string());
                // An empty array keeps the previous list; the adapter is still rebuilt from it.
                if (jsonArray.length() > 0) {
                    activity.readItems = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ReadDTOs>>() {
                    }.getType());
                }
                // A fresh adapter is built on every successful reply, so the list shows
                // activity.readItems as it stands after the parse.
                activity.recyclerView.setAdapter(activity.new ReadAdapter(activity, activity.readItems));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A missing error body falls back to "{}", so the JSONObject parse below still
                // succeeds on it.
                String value = response.errorBody() != null ? response.errorBody().string() : "{}";
                Log.e("API", value + "2");
                OtherBody otherBody = new Gson().fromJson(new JSONObject(value).toString(), OtherBody.class);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached for every non-200 reply, whether or not the error body parsed.
            activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
        }
        // Runs after both branches, including after a caught exception, so the indicator does not
        // stay up once a reply arrives.
        activity.loadingRequest.hideProgress();
    }
}
