/*
 * Runs a timed quiz for one exam, with optional audio. It reads the exam id from the launching
 * intent and sends a login request; loadQuestion then fetches the questions with a bearer token,
 * and showQuestion displays one question at a time. Each question gets a 31-second countdown, text
 * in the session language with Arabic as the fallback, shuffled answers and, in alert mode 0,
 * audio that plays the question and then each answer's voice through one shared ExoPlayer. A
 * timeout marks the question red, moves the score counters on and opens a result dialog that
 * cannot be cancelled; sendRequestCode then shows the next question or leaves the quiz. The timer,
 * the player listener and the dialog callback all change the shared counters, and the lifecycle
 * methods cancel the timer and release or re-prepare the players.
 */
package com.lorvirio.android.muminun.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.FragmentManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media2.exoplayer.external.ExoPlaybackException;
import androidx.media2.exoplayer.external.ExoPlayerFactory;
import androidx.media2.exoplayer.external.PlaybackParameters;
import androidx.media2.exoplayer.external.Player;
import androidx.media2.exoplayer.external.SimpleExoPlayer;
import androidx.media2.exoplayer.external.Timeline;
import androidx.media2.exoplayer.external.source.ProgressiveMediaSource;
import androidx.media2.exoplayer.external.source.TrackGroupArray;
import androidx.media2.exoplayer.external.trackselection.TrackSelectionArray;
import androidx.media2.exoplayer.external.upstream.DefaultDataSourceFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.QuesAnswerDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAnswerResult;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.util.Util;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnswerClickListener;
import unnamed.CloseClickListener5;
import unnamed.QuestionCallback;
import unnamed.SoundToggleListener;
import unnamed.StringUtils;
import unnamed.TokenCallback2;

public class QuestionActivity extends BaseActivity implements DialogAnswerResult.InterfaceCommunicator {

    public RecyclerView recyclerView, answerRecyclerView;
    public ImageView closeButton, playImage, soundTypeIcon;
    public TextView titleView, correctAnswerView, timerView, questionCountView, questionView;
    public LinearLayout questionUrlLayout;
    public SimpleExoPlayer exoPlayer;
    public int questionTotal;
    public SessionApp session;
    /**
     * questionIndex picks the entry of questions that is shown and only changes in
     * sendRequestCode; examId stays 0 when the intent carries no "ExamId" extra.
     */
    public int questionIndex = 0, examId;
    /**
     * progressIndex counts questions already scored and correctCount the correct ones.
     * advanceQuestion raises them, capped at questionTotal, and both feed the "n/total" labels.
     */
    public int correctCount, progressIndex;
    public CardView mainQuestionCard;
    public Vibrator vibrator;
    public MediaPlayer alertPlayer;
    public LoadingRequest loadingRequest;
    public Uri alertUri, chimeUri;
    public String questionUrl, title, currentVoiceUrl;
    public MediaPlayer chimePlayer;

    /**
     * Holds one state string per question for the dot strip: "1" is drawn green, "2" red and
     * anything else grey by AnswerDotAdapter. The timeout path writes "2" at progressIndex.
     */
    public List<String> answerStates = new ArrayList<>();


    public CountDownTimer countDownTimer;
    /**
     * Starts at 31,000 ms and is reset to that value in showQuestion, so every question gets the
     * same countdown; onTick overwrites it with the time left.
     */
    public long timeLeftMillis = 31000;
    public List<QuesAnswerDTOs> questions = new ArrayList<>();
    /**
     * Index of the answer whose voice is playing. It is reset to -1 before the question audio
     * starts, so the first STATE_ENDED raises it to 0 and the first answer is voiced.
     */
    public int answerIndex = -1;
    /**
     * The question whose answers the player listener is voicing. The audio toggle compares it with
     * the question being shown to decide whether to start playing again after a stop.
     */
    public QuesAnswerDTOs currentQuestion;


    /**
     * Builds the screen. It prepares the two raw-resource sound players, binds the views, starts
     * the banner and full-screen ads and wires the close and sound-type buttons. It then starts
     * the login request only when the intent carries a positive exam id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        session = new SessionApp(QuestionActivity.this);
        loadingRequest = new LoadingRequest(QuestionActivity.this);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_question);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // prepareAsync returns before the player is ready, so a later start on this player can
        // fail if it runs too early; a failure to open the resource is only logged, and the
        // activity still starts.
        try {
            alertPlayer = new MediaPlayer();
            alertUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + this.getApplicationContext().getPackageName() + "/" +
                    R.raw.question_alert);

            alertPlayer.setDataSource(this, alertUri);
            alertPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            alertPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("TagAlarm", "" + e.getMessage());
            System.out.println("OOPS");
        }

        // The chime player is the one setProgress starts and the other paths stop; it is stopped
        // and re-prepared rather than released so it can be started again.
        try {
            chimePlayer = new MediaPlayer();
            chimeUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + this.getApplicationContext().getPackageName() + "/" +
                    R.raw.app_intro);

            chimePlayer.setDataSource(this, chimeUri);
            chimePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            chimePlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("TagAlarm", "" + e.getMessage());
            System.out.println("OOPS");
        }
        closeButton = findViewById(R.id.Close);
        recyclerView = findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.Title);
        questionUrlLayout = findViewById(R.id.QuesURL);
        correctAnswerView = findViewById(R.id.CorrectAnswer);
        timerView = findViewById(R.id.Timer);
        questionCountView = findViewById(R.id.QuestionCount);
        questionView = findViewById(R.id.Question);
        mainQuestionCard = findViewById(R.id.MainQues);
        playImage = findViewById(R.id.playimg);
        soundTypeIcon = findViewById(R.id.TypeSound);
        answerRecyclerView = findViewById(R.id.recycler_view_answer);

        // A one-column grid lists the answers vertically, while the dot strip below scrolls
        // horizontally.
        recyclerView.setLayoutManager(
                new GridLayoutManager(QuestionActivity.this, 1));
        answerRecyclerView.setLayoutManager(
                new LinearLayoutManager(QuestionActivity.this, LinearLayoutManager.HORIZONTAL, false));

        AdManager ads = new AdManager(QuestionActivity.this);
        LinearLayout bannerLayout = findViewById(R.id.banner_container);
        ads.BuildBannerComponentAdsAllPages(bannerLayout);

        AdManager ads2 = new AdManager(QuestionActivity.this);
        ads2.BuildFullComponentAds(Constance.FullscreenPosition.ExamItem);

        closeButton.setOnClickListener(new CloseClickListener5(this));
        soundTypeIcon.setOnClickListener(new SoundToggleListener(this));

        // getInt returns 0 when "ExamId" is missing, so the examId > 0 check below skips the
        // network call; for example, an intent with only a title shows the title and no questions.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            examId = extras.getInt("ExamId");
            title = extras.getString("txtTitle");
            titleView.setText(title);
            if (examId > 0) {
                String lang = session.getLang();
                JSONObject paramObject = StringUtils.showProgressAndCreateJson(loadingRequest);

                try {

                    // Constance.ParamA and ParamB fill the UserName and Password fields of the
                    // JSON login body; a JSONException here is printed, and the body is still sent
                    // with whatever fields were added.
                    paramObject.put("UserName", Constance.ParamA);
                    paramObject.put("Password", Constance.ParamB);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject.toString());
                HashMap headers = StringUtils.createSingletonMap("Content-Type", "application/json");

                // The login response goes to TokenCallback2, which gets this activity, the exam id
                // and the language; loadQuestion takes the same id and language plus a token.
                APIClient.GetApi().login(headers, body).enqueue(new TokenCallback2(QuestionActivity.this, examId, lang));
            }
        }


    }


    /**
     * Shows the progress indicator and requests the questions of exam id in language lang, with
     * the token sent as "Authorization: Bearer <token>". QuestionCallback gets the activity, so
     * the response is handled against its fields.
     */
    public static void loadQuestion(QuestionActivity questionActivity,
                                    String token, int id, String lang) {

        questionActivity.loadingRequest.showProgress();

        HashMap headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + token);

        Log.e("API", id + "<<<<=====");

        APIClient.GetApi().GetQuestion(headers, id, lang).enqueue(new QuestionCallback(questionActivity));
    }


    /**
     * Stops the chime and prepares it again before showing the result dialog, so the chime can
     * play again later. The dialog gets the score text, whether the answer was correct, whether
     * the quiz is finished and the exam id.
     */
    public void OpenDialogAnswerResult(String title, boolean correct, boolean finish, int examId) {

        if (chimePlayer != null && chimePlayer.isPlaying()) {
            chimePlayer.stop();
            chimePlayer.prepareAsync();
        }
        DialogAnswerResult dialogCorrectAnswer = new DialogAnswerResult(title, correct, finish, examId);
        FragmentManager fragmentManager2 = QuestionActivity.this.getFragmentManager();
        // onAttach is called by hand with this activity before show, and setCancelable(false)
        // makes back and outside taps leave the dialog open. The activity implements the dialog's
        // communicator interface through sendRequestCode.
        dialogCorrectAnswer.onAttach(QuestionActivity.this);
        dialogCorrectAnswer.setCancelable(false);
        dialogCorrectAnswer.show(fragmentManager2, "Dialog");
    }


    /**
     * Displays one question. It resets the countdown, updates the counters, picks the localized
     * text and audio URL, wires the audio toggle and applies the sound mode. It then shuffles and
     * binds the answers, starts the timer and calls setProgress; the caller passes the entry at
     * questionIndex.
     */
    @SuppressLint("RestrictedApi")
    public void showQuestion(QuesAnswerDTOs item) {
        timeLeftMillis = 31000;
        questionCountView.setText(progressIndex + "/" + questionTotal);
        correctAnswerView.setText(correctCount + "/" + questionTotal);

        // Counts down from timeLeftMillis in one-second ticks. A new timer is built for each
        // question, and sendRequestCode cancels the previous one before this runs again.
        countDownTimer = new CountDownTimer(timeLeftMillis, 1000) {
            @Override
            public void onTick(long leftTimeInMilliseconds) {
                timeLeftMillis = leftTimeInMilliseconds;
                int seconds = (int) (leftTimeInMilliseconds / 1000);

                // Pads single digits: 9,400 ms left gives 9 seconds and "00:09"; 25,000 ms gives
                // "00:25".
                if (seconds < 10) timerView.setText("00:0" + seconds);
                else timerView.setText("00:" + seconds);
            }

            @Override
            public void onFinish() {
                Log.e("Onf", "1");
                // On timeout the current question is marked "2" (red) at progressIndex before
                // advanceQuestion raises that index, so the mark lands on the question that timed
                // out. answerStates must hold at least progressIndex + 1 entries.
                if (getApplicationContext() != null) {
                    timerView.setText("00:00");
                    answerStates.set(progressIndex, "2");
                    answerRecyclerView.getAdapter().notifyDataSetChanged();
                    advanceQuestion(false);

                    Log.e("Onf", "2");
                    // finish is worked out after the advance: with questionTotal 10 and
                    // progressIndex 9, the advance makes it 10, so the dialog is opened as the
                    // last one.
                    QuestionActivity.this.OpenDialogAnswerResult(
                            correctAnswerView.getText().toString(),
                            false,
                            questionTotal == progressIndex,
                            examId
                    );

                }
            }
        };

        QuesAnswerDTOs question = item;
        if (question != null) {

            // Picks the question text for the session language among twelve codes. An unmatched
            // language, or a null text in the chosen language, falls through to the Arabic text;
            // for example, "de" with a null German text shows Arabic.
            if (session.getLang().equalsIgnoreCase("fr") && question.getDescFr() != null) {
                questionView.setText(question.getDescFr());
            } else if (session.getLang().equalsIgnoreCase("de") && question.getDescDe() != null) {
                questionView.setText(question.getDescDe());
            } else if (session.getLang().equalsIgnoreCase("es") && question.getDescEs() != null) {
                questionView.setText(question.getDescEs());
            } else if (session.getLang().equalsIgnoreCase("in") && question.getDescIn() != null) {
                questionView.setText(question.getDescIn());
            } else if (session.getLang().equalsIgnoreCase("ms") && question.getDescMs() != null) {
                questionView.setText(question.getDescMs());
            } else if (session.getLang().equalsIgnoreCase("tr") && question.getDescTr() != null) {
                questionView.setText(question.getDescTr());
            } else if (session.getLang().equalsIgnoreCase("ar") && question.getDescAr() != null) {
                questionView.setText(question.getDescAr());
            } else if (session.getLang().equalsIgnoreCase("zh") && question.getDescZh() != null) {
                questionView.setText(question.getDescZh());
            } else if (session.getLang().equalsIgnoreCase("en") && question.getDescEn() != null) {
                questionView.setText(question.getDescEn());
            } else if (session.getLang().equalsIgnoreCase("bn") && question.getDescBn() != null) {
                questionView.setText(question.getDescBn());
            } else if (session.getLang().equalsIgnoreCase("hi") && question.getDescHi() != null) {
                questionView.setText(question.getDescHi());
            } else if (session.getLang().equalsIgnoreCase("ur") && question.getDescUr() != null) {
                questionView.setText(question.getDescUr());
            } else questionView.setText(question.getDescAr());


            // Picks the question audio URL with the same language order and the same fallback to
            // Arabic. questionUrl is the field the click listener reads when it starts playback.
            if (session.getLang().equalsIgnoreCase("fr") && question.getUrlQuestionFr() != null) {
                questionUrl = question.getUrlQuestionFr();
            } else if (session.getLang().equalsIgnoreCase("de") && question.getUrlQuestionDe() != null) {
                questionUrl = question.getUrlQuestionDe();
            } else if (session.getLang().equalsIgnoreCase("es") && question.getUrlQuestionEs() != null) {
                questionUrl = question.getUrlQuestionEs();
            } else if (session.getLang().equalsIgnoreCase("in") && question.getUrlQuestionIn() != null) {
                questionUrl = question.getUrlQuestionIn();
            } else if (session.getLang().equalsIgnoreCase("ms") && question.getUrlQuestionMs() != null) {
                questionUrl = question.getUrlQuestionMs();
            } else if (session.getLang().equalsIgnoreCase("tr") && question.getUrlQuestionTr() != null) {
                questionUrl = question.getUrlQuestionTr();
            } else if (session.getLang().equalsIgnoreCase("ar") && question.getUrlQuestionAR() != null) {
                questionUrl = question.getUrlQuestionAR();
            } else if (session.getLang().equalsIgnoreCase("zh") && question.getUrlQuestionZh() != null) {
                questionUrl = question.getUrlQuestionZh();
            } else if (session.getLang().equalsIgnoreCase("en") && question.getUrlQuestionEn() != null) {
                questionUrl = question.getUrlQuestionEn();
            } else if (session.getLang().equalsIgnoreCase("bn") && question.getUrlQuestionBn() != null) {
                questionUrl = question.getUrlQuestionBn();
            } else if (session.getLang().equalsIgnoreCase("hi") && question.getUrlQuestionHi() != null) {
                questionUrl = question.getUrlQuestionHi();
            } else if (session.getLang().equalsIgnoreCase("ur") && question.getUrlQuestionUr() != null) {
                questionUrl = question.getUrlQuestionUr();
            } else questionUrl = question.getUrlQuestionAR();

            // The audio toggle. It only acts when the sound mode is 0; modes 1 and 2 also hide and
            // disable the layout below.
            questionUrlLayout.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onClick(View v) {
                    if (session.getQuestionAlert() == 0) {
                        // Disables the layout for Constance.Timer milliseconds so repeated taps
                        // cannot start overlapping players.
                        questionUrlLayout.setEnabled(false);
                        questionUrlLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                questionUrlLayout.setEnabled(true);
                            }
                        }, Constance.Timer);

                        // Clearing answerIndex and currentVoiceUrl restarts the chain from the
                        // question itself, so the answers are voiced again from the first one.
                        answerIndex = -1;
                        currentVoiceUrl = null;
                        if (exoPlayer != null) {

                            // This works as a toggle: a playing player is stopped, released and
                            // cleared, and the audio of a newly shown question then starts.
                            // Otherwise a new player is created and the question audio starts
                            // from the beginning.
                            if (isPlaying()) {
                                Log.e("TagAlarm", "3");
                                exoPlayer.stop();
                                exoPlayer.release();
                                exoPlayer = null;
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                                setProgress();
                                // When the same question is tapped while playing, playback only
                                // stops. A new player starts only when the question shown differs
                                // from currentQuestion.
                                if (currentQuestion != question) {
                                    try {
                                        exoPlayer = ExoPlayerFactory.newSimpleInstance(QuestionActivity.this);
                                    } catch (Exception e) {
                                        StringUtils.logException(e, new StringBuilder(), "", "TagAlarm");
                                    }
                                    currentQuestion = question;
                                    playSoundExpo(QuestionActivity.this, Uri.parse(questionUrl), false);
                                }

                            } else {
                                try {
                                    exoPlayer = ExoPlayerFactory.newSimpleInstance(QuestionActivity.this);
                                } catch (Exception e) {
                                    StringUtils.logException(e, new StringBuilder(), "", "TagAlarm");
                                    System.out.println("OOPS");
                                }
                                Log.e("TagAlarm", "4");
                                currentQuestion = question;
                                playSoundExpo(QuestionActivity.this, Uri.parse(questionUrl), false);
                            }

                        } else {
                            try {
                                exoPlayer = ExoPlayerFactory.newSimpleInstance(QuestionActivity.this);
                            } catch (Exception e) {
                                StringUtils.logException(e, new StringBuilder(), "", "TagAlarm");
                                System.out.println("OOPS");
                            }
                            Log.e("TagAlarm", "2");
                            currentQuestion = question;
                            playSoundExpo(QuestionActivity.this, Uri.parse(questionUrl), false);
                        }
                    }
                }
            });

            // Sound mode 2 and mode 1 each set their own icon and hide the audio layout. Any other
            // mode shows the volume icon, and only an Arabic session with a question URL goes on
            // to play audio.
            if (session.getQuestionAlert() == 2) {
                soundTypeIcon.setImageResource(R.drawable.ic_baseline_notifications_off_24);
                questionUrlLayout.setVisibility(View.GONE);
                questionUrlLayout.setEnabled(false);
            } else if (session.getQuestionAlert() == 1) {
                soundTypeIcon.setImageResource(R.drawable.ic_baseline_notifications_active_24);
                questionUrlLayout.setVisibility(View.GONE);
                questionUrlLayout.setEnabled(false);
            } else {
                if (!session.getLang().equalsIgnoreCase("ar")) {
                    questionUrlLayout.setVisibility(View.GONE);
                    questionUrlLayout.setEnabled(false);
                } else if (questionUrl != null) {
                    questionUrlLayout.setVisibility(View.GONE);
                    questionUrlLayout.setEnabled(true);

                    questionUrlLayout.performClick();
                }
                soundTypeIcon.setImageResource(R.drawable.ic_baseline_volume_up_24);
            }


        }

        // The answer list is shuffled in place, so the adapter and the voice chain in the player
        // listener both follow the same shuffled order; voice i belongs to the answer shown at row
        // i.
        if (question != null && question.getLstAnswer() != null && question.getLstAnswer().size() > 0) {
            Collections.shuffle(question.getLstAnswer());

            recyclerView.setAdapter(new AnswerAdapter(QuestionActivity.this, question.getLstAnswer()));
        }


        // The timer starts only after the question is bound. setProgress then resets the play icon
        // and starts the chime unless the mode is 2.
        countDownTimer.start();
        setProgress();
    }


    /**
     * Called when the result dialog reports back. It cancels the running countdown so its onFinish
     * cannot fire for the old question. finish true leaves through onBackPressed; otherwise
     * questionIndex moves on and the next question is shown with a 700 ms bounce on the card.
     */
    @Override
    public void sendRequestCode(boolean finish) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (finish) {
            onBackPressed();
        } else {
            // questionIndex moves separately from progressIndex; the shown code never bounds it
            // against questions.size().
            questionIndex++;
            YoYo.with(Techniques.BounceIn)
                    .duration(700)
                    .repeat(0)
                    .playOn(mainQuestionCard);
            showQuestion(questions.get(questionIndex));
        }
    }


    /**
     * Resets the play button to its idle icon and handles the chime: any mode other than 2 starts
     * it, and a start failure, for example before prepareAsync completes, is logged. Mode 2 stops
     * a playing chime.
     */
    public void setProgress() {
        playImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));

        if (session.getQuestionAlert() != 2) {
            try {
                chimePlayer.start();
            } catch (Exception ex) {
                StringUtils.logException(ex, new StringBuilder(), "", "TagAlarm");
            }
        } else {
            if (chimePlayer != null && chimePlayer.isPlaying()) {
                chimePlayer.stop();
                // A MediaPlayer that has been stopped must be prepared again before start, which
                // is why each stop here is followed by prepareAsync.
                chimePlayer.prepareAsync();
            }
        }
    }

    /**
     * Tears down in order: the countdown goes first so onFinish cannot touch views during
     * teardown, then the ExoPlayer and both MediaPlayers are stopped if playing and released.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (exoPlayer != null) {
            if (isPlaying()) {
                exoPlayer.stop();
            }
            exoPlayer.release();
            exoPlayer = null;
        }

        if (alertPlayer != null) {

            if (alertPlayer.isPlaying()) alertPlayer.stop();

            alertPlayer.release();
            alertPlayer = null;
        }
        if (chimePlayer != null) {

            if (chimePlayer.isPlaying()) chimePlayer.stop();

            chimePlayer.release();
            chimePlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Pausing cancels the countdown and releases the ExoPlayer, which is rebuilt on the next audio
     * tap. The two MediaPlayers are only stopped and re-prepared, so they remain usable.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onPause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (exoPlayer != null) {
            if (isPlaying()) {
                exoPlayer.stop();
            }
            exoPlayer.release();
            exoPlayer = null;
        }
        if (alertPlayer != null && alertPlayer.isPlaying()) {
            alertPlayer.stop();
            alertPlayer.prepareAsync();
        }
        if (chimePlayer != null && chimePlayer.isPlaying()) {
            chimePlayer.stop();
            chimePlayer.prepareAsync();
        }
        super.onPause();
    }

    /**
     * Logs a fixed message through Logger, then starts the intent; a null intent returns without
     * starting anything.
     */
    static public void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }

    /**
     * Plays alert through the shared exoPlayer, which the caller must have created. conti is false
     * for the question audio, which adds the state listener, and true for each answer voice. The
     * listener stays on the same player, so adding it once drives the whole chain; adding it again
     * would raise answerIndex twice per track.
     */
    @SuppressLint("RestrictedApi")
    public void playSoundExpo(Context context, Uri alert, boolean conti) {
        try {

            loadingRequest.showProgress();
            Log.e("TagAlarm", "5");
            // Streams the URI as a single progressive file, and playback begins as soon as the
            // player is ready because of setPlayWhenReady(true).
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Muminnon"));
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(alert);
            exoPlayer.prepare(mediaSource);
            exoPlayer.setPlayWhenReady(true);
            Log.e("TagAlarm", "6");

            if (!conti)
                exoPlayer.addListener(new Player.EventListener() {
                    public void onTimelineChanged(Timeline timeline, int reason) {

                    }

                    @Override
                    public void onTimelineChanged(Timeline oldTimeline, @Nullable Object manifest, int reason) {

                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // The progress indicator shown at the start of playSoundExpo is hidden on
                        // the first state change of any kind.
                        loadingRequest.hideProgress();

                        switch (playbackState) {
                            case Player.STATE_BUFFERING: {


                            }
                            break;
                            case Player.STATE_ENDED: {
                                // after the question, read out each answer in turn

                                answerIndex++;
                                // Worked chain for three answers: the question ends and
                                // answerIndex becomes 0, so voice 0 plays; it ends and answerIndex
                                // becomes 1, and so on. When answerIndex reaches 3, 3 < 3 fails,
                                // the player is released and setProgress restores the play icon.
                                if (currentQuestion != null) {
                                    if (currentQuestion.getLstAnswer().size() > 0
                                            && answerIndex < currentQuestion.getLstAnswer().size()) {


                                        // Chooses the voice URL of answer answerIndex with the
                                        // same twelve-language order and the same fallback to
                                        // Arabic used for the question text.
                                        if (session.getLang().equalsIgnoreCase("fr") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceFr() != null) {

                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceFr();
                                        } else if (session.getLang().equalsIgnoreCase("de") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceDe() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceDe();
                                        } else if (session.getLang().equalsIgnoreCase("es") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceEs() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceEs();
                                        } else if (session.getLang().equalsIgnoreCase("in") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceIn() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceIn();
                                        } else if (session.getLang().equalsIgnoreCase("ms") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceMs() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceMs();
                                        } else if (session.getLang().equalsIgnoreCase("tr") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceTr() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceTr();
                                        } else if (session.getLang().equalsIgnoreCase("ar") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceAR() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceAR();
                                        } else if (session.getLang().equalsIgnoreCase("zh") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceZh() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceZh();
                                        } else if (session.getLang().equalsIgnoreCase("en") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceEn() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceEn();
                                        } else if (session.getLang().equalsIgnoreCase("bn") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceBn() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceBn();
                                        } else if (session.getLang().equalsIgnoreCase("hi") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceHi() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceHi();
                                        } else if (session.getLang().equalsIgnoreCase("ur") && currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceUr() != null) {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceUr();
                                        } else {
                                            currentVoiceUrl = currentQuestion.getLstAnswer().get(answerIndex).getUrlVoiceAR();
                                        }

                                        if (currentVoiceUrl != null) {
                                            playSoundExpo(QuestionActivity.this, Uri.parse(currentVoiceUrl), true);
                                        } else {
                                            // An answer without a voice URL ends the chain at that
                                            // answer; later answers are not voiced.
                                            if (exoPlayer != null) {
                                                if (isPlaying()) {
                                                    exoPlayer.stop();
                                                }
                                                exoPlayer.release();
                                                setProgress();

                                            }
                                        }

                                    } else {
                                        if (exoPlayer != null) {
                                            if (isPlaying()) {
                                                exoPlayer.stop();
                                            }
                                            exoPlayer.release();
                                            setProgress();

                                        }
                                    }
                                } else {
                                    if (exoPlayer != null) {
                                        if (isPlaying()) {
                                            exoPlayer.stop();
                                        }
                                        exoPlayer.release();
                                        setProgress();

                                    }
                                }


                            }
                            break;
                            case Player.STATE_IDLE: {
                            }
                            break;
                            // STATE_READY with playback running shows the pause icon; setProgress
                            // switches it back to play when the chain ends.
                            case Player.STATE_READY: {

                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_pause_24));
                            }
                            break;
                        }
                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                    }

                    // A playback error only hides the progress indicator and logs; the play icon
                    // and answerIndex stay as they were.
                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        loadingRequest.hideProgress();
                        Log.e("TagAlarm", "" + error.getMessage() + "4");
                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {

                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onSeekProcessed() {

                    }
                });

            // Any chime still playing is stopped once spoken audio starts, then re-prepared so
            // setProgress can start it later.
            if (chimePlayer.isPlaying()) {
                chimePlayer.stop();
                chimePlayer.prepareAsync();
            }

            Log.e("TagAlarm", "7");
        } catch (Exception exception) {
            // Any exception while building or starting playback hides the progress indicator and
            // is logged under the "Sound" tag instead of being thrown.
            loadingRequest.hideProgress();
            Log.e("TagAlarm", "8");
            StringUtils.logException(exception, new StringBuilder(), "", "Sound");
        }
    }

    /**
     * True only when the player is READY and set to play, so buffering or paused counts as not
     * playing; exoPlayer must be non-null.
     */
    @SuppressLint("RestrictedApi")
    public boolean isPlaying() {
        return (exoPlayer.getPlaybackState() == SimpleExoPlayer.STATE_READY && exoPlayer.getPlayWhenReady());
    }


    /**
     * Scans the running tasks (Integer.MAX_VALUE asks for all of them) and returns true when any
     * task's base activity has the given class's canonical name, compared ignoring case.
     */
    public Boolean isActivityRunning(Class activityClass) {
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }

        return false;
    }

    /**
     * Back always opens ExamActivity and finishes this screen instead of only popping it;
     * sendRequestCode uses the same path when the quiz is finished.
     */
    @Override
    public void onBackPressed() {
        startActivitySafely(QuestionActivity.this, new Intent(QuestionActivity.this, ExamActivity.class));
        finish();
        super.onBackPressed();
    }

    /**
     * Lists the shuffled answers of the current question. Each row shows the answer text in the
     * session language and hands its tap to AnswerClickListener with the adapter, the holder and
     * the answer.
     */
    public class AnswerAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<QuesAnswerDTOs.LstAnswerBean> answers;

        public AnswerAdapter(Context context, List<QuesAnswerDTOs.LstAnswerBean> answers) {
            this.context = context;
            this.answers = answers;
        }

        @Override
        public int getItemCount() {
            return answers.size();
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            QuesAnswerDTOs.LstAnswerBean item = answers.get(position);

            // Same language order as the question text: an unmatched language or a null
            // translation falls back to the Arabic answer.
            if (session.getLang().equalsIgnoreCase("fr") && item.getAnswerFr() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerFr());

            } else if (session.getLang().equalsIgnoreCase("de") && item.getAnswerDe() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerDe());
            } else if (session.getLang().equalsIgnoreCase("es") && item.getAnswerEs() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerEs());
            } else if (session.getLang().equalsIgnoreCase("in") && item.getAnswerIn() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerIn());
            } else if (session.getLang().equalsIgnoreCase("ms") && item.getAnswerMs() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerMs());
            } else if (session.getLang().equalsIgnoreCase("tr") && item.getAnswerTr() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerTr());
            } else if (session.getLang().equalsIgnoreCase("ar") && item.getAnswerAR() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerAR());
            } else if (session.getLang().equalsIgnoreCase("zh") && item.getAnswerZh() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerZh());
            } else if (session.getLang().equalsIgnoreCase("en") && item.getAnswerEn() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerEn());
            } else if (session.getLang().equalsIgnoreCase("bn") && item.getAnswerBn() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerBn());
            } else if (session.getLang().equalsIgnoreCase("hi") && item.getAnswerHi() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerHi());
            } else if (session.getLang().equalsIgnoreCase("ur") && item.getAnswerUr() != null) {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerUr());
            } else {
                ((MyViewHolder) holder).answerText.setText(item.getAnswerAR());
            }


            // A new listener is attached on every bind, so a recycled row always refers to the
            // answer at its current position.
            myViewHolder.answerLayout.setOnClickListener(new AnswerClickListener(this, myViewHolder, item));
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows come from item_answer and are inflated with attachToRoot false, so the
            // RecyclerView adds them itself.
            View itemView = StringUtils.inflateView(parent, R.layout.item_answer, parent, false);

            return new MyViewHolder(itemView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView answerText;
            public LinearLayout answerLayout;

            public MyViewHolder(final View itemView) {
                super(itemView);
                answerText = itemView.findViewById(R.id.title);
                answerLayout = itemView.findViewById(R.id.master);
                TextView resultView = itemView.findViewById(R.id.Result);

            }
        }
    }

    /**
     * Draws one dot per entry of dotStates. Entries are compared with equals, so each entry must
     * be non-null.
     */
    public class AnswerDotAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<String> dotStates;

        public AnswerDotAdapter(Context context, List<String> answers) {
            this.context = context;
            this.dotStates = answers;
        }

        @Override
        public int getItemCount() {
            return dotStates.size();
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            String item = dotStates.get(position);
            // "1" tints the dot green and "2" red; any other value, such as an unanswered slot,
            // stays grey.
            if (item.equals("1")) {
                myViewHolder.dotImage.setColorFilter(context.getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
            } else if (item.equals("2")) {
                myViewHolder.dotImage.setColorFilter(context.getResources().getColor(R.color.red_500), PorterDuff.Mode.SRC_ATOP);
            } else
                myViewHolder.dotImage.setColorFilter(context.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);


        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = StringUtils.inflateView(parent, R.layout.item_answerdot, parent, false);

            return new MyViewHolder(itemView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public ImageView dotImage;

            public MyViewHolder(final View itemView) {
                super(itemView);
                dotImage = itemView.findViewById(R.id.dot);

            }
        }
    }

    /**
     * Scores one finished question: progressIndex goes up, plus correctCount when correct, and
     * both labels are refreshed. Once progressIndex equals questionTotal nothing changes; for
     * example, with a total of 5 and progress 5, a further call leaves "5/5".
     */
    public void advanceQuestion(boolean correct) {
        if (progressIndex < questionTotal) {
            if (correct) {
                correctCount++;
            }
            progressIndex++;
            questionCountView.setText(progressIndex + "/" + questionTotal);
            correctAnswerView.setText(correctCount + "/" + questionTotal);

        }
    }
}
