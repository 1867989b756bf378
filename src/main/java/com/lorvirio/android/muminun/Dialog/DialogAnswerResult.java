/*
 * Shows a full-screen result dialog after an answer: it splits the score around its slash into two
 * text views, picks the correct or wrong image and sound, and labels the done button for an exam
 * or a single question. Pressing done in exam mode first replaces this exam's entry in the JSON
 * result list kept by SessionApp, then reports isExam to the activity through
 * InterfaceCommunicator and dismisses. The constructor's values survive recreation through
 * onSaveInstanceState and onCreate. The player that playSound creates is released in onDestroy,
 * and dismissing an exam dialog also requests a full-screen ad.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Common.QuestionActivity;
import com.lorvirio.android.muminun.DTO.ExamResultDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.StringUtils;

public class DialogAnswerResult extends DialogFragment {

    /**
     * Set only through onAttach(QuestionActivity), and read once, when the done button is pressed.
     */
    public InterfaceCommunicator interfaceCommunicator;
    public SessionApp session;
    public boolean correct;
    public boolean isExam;
    /**
     * Replaced on each done press by the list parsed from the session, so its initial empty value
     * is never saved.
     */
    public List<ExamResultDTOs> examResults = new ArrayList<>();
    public int examId;
    public TextView resultFirstText, resultSecondText;
    public Button doneButton;
    /**
     * Expected in "x/y" form, because onCreateView reads both sides of the slash.
     */
    public String resultScore;
    public View rootView;
    public ImageView answerImage;
    public MediaPlayer mediaPlayer;
    public Uri soundUri;
    public LinearLayout shareMasterLayout, shareLayout;

    public DialogAnswerResult() {
        // required empty constructor
    }

    /**
     * Android recreates fragments with the empty constructor, so these values are kept in the
     * saved state, from which onCreate restores them.
     */
    @SuppressLint("ValidFragment")
    public DialogAnswerResult(String resultScore, boolean correct, boolean isExam , int examId) {
        this.resultScore = resultScore;
        this.correct = correct;
        this.isExam = isExam;
        this.examId = examId;
    }

    /**
     * This overload is not the framework's onAttach, so the caller must call it before the done
     * button is pressed, or interfaceCommunicator stays null. A recreated dialog calls it itself.
     */
    public void onAttach(QuestionActivity activity) {
        this.interfaceCommunicator = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LoadingRequest(getActivity());
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
        // Non-null only when the fragment is being recreated; the keys read here must match those
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            resultScore = savedInstanceState.getString("resultScore");
            correct = savedInstanceState.getBoolean("correct");
            isExam = savedInstanceState.getBoolean("isExam");
            examId = savedInstanceState.getInt("examId");
            onAttach((QuestionActivity) getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("resultScore", resultScore);
        outState.putBoolean("correct", correct);
        outState.putBoolean("isExam", isExam);
        outState.putInt("examId", examId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_answer, container, false);
        // requireNonNull turns a dialog without a window into an immediate NullPointerException
        // instead of a later failure.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        // Must be created before playSound runs below, since playSound reads the alert setting
        // from it.
        session = new SessionApp(getActivity());

        resultFirstText = (TextView) rootView.findViewById(R.id.Result);
        resultSecondText = (TextView) rootView.findViewById(R.id.Result1);
        doneButton = (Button) rootView.findViewById(R.id.DoneBTN);
        RelativeLayout master = (RelativeLayout) rootView.findViewById(R.id.Master);
        answerImage = (ImageView) rootView.findViewById(R.id.ImgAnswer);
        shareLayout = rootView.findViewById(R.id.shareLay);
        shareMasterLayout = rootView.findViewById(R.id.ShareMasterLay);

        // For "7/10" the first view shows "7/" and the second "10"; a score with no slash throws
        // on index 1.
        if (resultScore != null) {
            resultFirstText.setVisibility(View.VISIBLE);
            resultSecondText.setVisibility(View.VISIBLE);

            String s = resultScore.split("/")[0];
            String s1 = resultScore.split("/")[1];
            resultFirstText.setText(s + "/");
            resultSecondText.setText(s1);
        }

        if (correct) {
            answerImage.setImageDrawable(getResources().getDrawable(R.drawable.correct_img));

            // The sound is addressed by a raw numeric resource id placed in an android.resource
            // URI.
            soundUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131820567");
            playSound(soundUri);

        } else {

            answerImage.setImageDrawable(getResources().getDrawable(R.drawable.wrong_img));

            soundUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131820592");
            playSound(soundUri);

        }

        if (isExam) {
            doneButton.setText(getResources().getString(R.string.next_exam));
        } else {
            doneButton.setText(getResources().getString(R.string.next_qus));
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only exams persist a result; plain questions go straight to the callback.
                if (isExam) {
                    try {
                        Gson gson = new Gson();
                        JSONArray arrayList;
                        // The stored string is parsed into a JSONArray and back to text before
                        // Gson reads it, so malformed storage raises JSONException and the save is
                        // skipped.
                        arrayList = new JSONArray(session.getExamResultLst());

                        examResults = gson.fromJson(arrayList.toString(), new TypeToken<List<ExamResultDTOs>>() {
                        }.getType());

                        // Drops entries carrying this examId before the new result is appended.
                        for (int i = 0; i < examResults.size(); i++) {
                            if (examResults.get(i).getExamId() == examId) {
                                examResults.remove(i);
                            }
                        }

                        ExamResultDTOs obj = new ExamResultDTOs();
                        obj.setExamId(examId);
                        // Concatenating with an empty string stores a null score as the text
                        // "null".
                        obj.setResult(resultScore + "");

                        examResults.add(obj);

                        String gsonString = gson.toJson(examResults);

                        Log.e("examResultLst", gsonString);

                        // The whole list is written back as one JSON string, replacing the
                        // previous value.
                        session.setExamResultLst(gsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether or not the save above succeeded, so the activity always learns that
                // the dialog finished.
                interfaceCommunicator.sendRequestCode(isExam);

                dismiss();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingRequest.shareTet(getString(R.string.share), getActivity());
            }
        });

        // The bounce repeats indefinitely for as long as the share layout is on screen.
        YoYo.with(Techniques.Bounce)
                .duration(1000)
                .repeat(YoYo.INFINITE)
                .playOn(shareMasterLayout);

        return rootView;
    }

    public final void playSound(Uri soundUri) {

        // A stored alert value of 2 skips playback; any other value plays the sound.
        if (session.getQuestionAlert() != 2) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(getActivity(), soundUri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepare() is synchronous and blocks until the resource is ready; an IOException
                // is logged and the dialog continues silently.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                Log.e("TagAlarm", "" + e.getMessage());
                System.out.println("OOPS");
            }
        }

    }

    @Override
    public void onDestroy() {
        // Nulling after release keeps a second onDestroy from releasing the same player again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The ad is requested only for exams, before the framework's own dismiss handling runs.
        if (isExam)
            new AdManager(getActivity()).BuildFullComponentAds(Constance.FullscreenPosition.ExamNext);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog Dialogfragment = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog; otherwise the window is
        // set to MATCH_PARENT in both dimensions with background colour 0.
        if (Dialogfragment != null) {
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(Dialogfragment, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Lets the hosting activity decide what to show next, based on whether this result belonged to
     * an exam.
     */
    public interface InterfaceCommunicator {
        void sendRequestCode(boolean isExam);
    }
}
