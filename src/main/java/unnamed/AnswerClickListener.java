/*
 * Handles a tap on one answer of the quiz screen, working entirely through the public state of the
 * QuestionActivity behind the adapter. The order matters: the countdown is cancelled first, so it
 * stops once an answer is chosen. The answer's state and its list are updated before
 * advanceQuestion runs. The last-question test reads questionTotal and progressIndex after that
 * call.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuestionActivity;
import com.lorvirio.android.muminun.DTO.QuesAnswerDTOs;

/**
 * An answer was tapped: the timer stops, the question's dot turns green ("1") or red ("2"), the
 * score moves on and the result dialog opens, marked as the exam's end after the last question.
 */
public class AnswerClickListener implements View.OnClickListener {
    public final QuestionActivity.AnswerAdapter adapter;
    public final QuestionActivity.AnswerAdapter.MyViewHolder holder;
    public final QuesAnswerDTOs.LstAnswerBean answer;

    public AnswerClickListener(QuestionActivity.AnswerAdapter adapter, QuestionActivity.AnswerAdapter.MyViewHolder holder, QuesAnswerDTOs.LstAnswerBean answer) {
        this.adapter = adapter;
        this.holder = holder;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // Requires the adapter's context to be the QuestionActivity itself; any other context
        // makes this cast fail.
        QuestionActivity activity = (QuestionActivity) adapter.context;
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        // The answer is correct when the tapped answer's id equals the correct-answer id that the
        // same answer object carries.
        boolean correct = answer.getId() == answer.getCorrectAnswerId();
        activity.answerStates.set(activity.progressIndex, correct ? "1" : "2");
        if (activity.answerRecyclerView.getAdapter() != null) {
            activity.answerRecyclerView.getAdapter().notifyDataSetChanged();
        }
        activity.advanceQuestion(correct);
        activity.OpenDialogAnswerResult(activity.correctAnswerView.getText().toString(), correct,
                activity.questionTotal == activity.progressIndex, activity.examId);
    }
}
