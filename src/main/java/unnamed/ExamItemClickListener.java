/*
 * Handles a tap on an exam row. It opens QuestionActivity with the exam id and the row's visible
 * title, then finishes the hosting ExamActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvirio.android.muminun.Common.ExamActivity;
import com.lorvirio.android.muminun.Common.QuestionActivity;
import com.lorvirio.android.muminun.DTO.ExamDTOs;
import com.safedk.android.utils.Logger;

public class ExamItemClickListener implements View.OnClickListener {
    public final ExamActivity.ExamAdapter adapter;
    public final ExamDTOs exam;
    public final ExamActivity.ExamAdapter.CustomViewHolder holder;

    public ExamItemClickListener(ExamActivity.ExamAdapter adapter, ExamDTOs exam, ExamActivity.ExamAdapter.CustomViewHolder holder) {
        this.adapter = adapter;
        this.exam = exam;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be an ExamActivity, because the same context is later cast to
        // ExamActivity to finish it.
        Intent quizInfoIntent = new Intent(adapter.context, QuestionActivity.class);
        quizInfoIntent.putExtra("ExamId", exam.getId());
        // The title comes from the row's text view rather than the exam object, so the next screen
        // shows whatever the row displayed.
        quizInfoIntent.putExtra("txtTitle", holder.titleView.getText().toString());
        startActivityLogged(adapter.context, quizInfoIntent);
        ((ExamActivity) adapter.context).finish();
    }

    // Logs the call through SafeDK, then starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so a call is logged even when nothing
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
