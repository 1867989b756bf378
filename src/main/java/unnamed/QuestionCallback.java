/*
 * Retrofit callback for the question list of QuestionActivity's exam. A 200 reply that passes the
 * success check is read as a JSON array and turned into QuesAnswerDTOs with Gson. The activity's
 * questions, questionTotal and answerStates are then rebuilt together, the dot list gets a new
 * AnswerDotAdapter over answerStates, and the question at questionIndex is shown. A failure or an
 * unsuccessful reply shows the no-connection popup.
 */
package unnamed;

import android.util.Log;

import com.lorvirio.android.muminun.Common.QuestionActivity;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.DTO.QuesAnswerDTOs;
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
 * Handles the question list of an exam: fills the questions, one gray dot per question, and shows
 * the first question. Every branch ends by hiding the progress indicator.
 */
public class QuestionCallback implements Callback<ResponseBody> {
    public final QuestionActivity activity;

    public QuestionCallback(QuestionActivity activity) {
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
        if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API") && response.code() == 200) {
            try {
                JSONArray jsonArray = new JSONArray(response.body().string());
                // An empty array leaves the activity's questions and dots as they were, and only
                // the progress is hidden.
                if (jsonArray.length() > 0) {
                    // The array is turned back into a string for Gson, and the TypeToken carries
                    // the List element type through erasure.
                    activity.questions = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<QuesAnswerDTOs>>() {
                    }.getType());
                    activity.questionTotal = activity.questions.size();
                    // Clearing first keeps answerStates the same length as questions when the list
                    // is loaded again; for 5 questions it ends as five "0" entries.
                    activity.answerStates.clear();
                    for (int i = 0; i < activity.questionTotal; i++) {
                        activity.answerStates.add("0");
                    }
                    activity.answerRecyclerView.setAdapter(activity.new AnswerDotAdapter(activity, activity.answerStates));
                    // questionIndex is used as it stands and is not reset here, so it must be
                    // below questionTotal or get throws.
                    activity.showQuestion(activity.questions.get(activity.questionIndex));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                String value = response.errorBody() != null ? response.errorBody().string() : "{}";
                Log.e("API", value + "2");
                OtherBody otherBody = new Gson().fromJson(new JSONObject(value).toString(), OtherBody.class);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
        }
        activity.loadingRequest.hideProgress();
    }
}
