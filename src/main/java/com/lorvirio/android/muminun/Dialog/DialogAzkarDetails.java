/*
 * Shows a full-screen dialog for one group of entries read by azkarId. onCreateView keeps the
 * screen on, prepares a bundled counter sound, queries the database, picks a localized title, adds
 * ads and hands the list to a ViewPager adapter. Separate listener classes handle page changes,
 * the delayed start, closing, the alert-mode toggle and the video button; each receives this
 * fragment, so the public fields are state shared with them. Recitation audio goes through
 * prepareAudio, which swaps in a fresh audioPlayer and loads it on a background thread; onDismiss
 * stops that player and onDestroy releases both players. azkarId survives recreation through the
 * saved-state bundle.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Adaptes.CustomPagerAdapterAzkarDetails;
import com.lorvirio.android.muminun.DTO.AzkarSqlliteDTOs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import unnamed.AzkarAlertClickListener;
import unnamed.AzkarAudioPlaybackTask;
import unnamed.AzkarCloseClickListener;
import unnamed.AzkarDelayedStartRunnable;
import unnamed.AzkarPageListener;
import unnamed.AzkarPreparedListener;
import unnamed.DialogAzkarDetailsVideoClickListener;
import unnamed.StringUtils;

/**
 * Full-screen dialog that pages through the entries returned for azkarId. Only the one-argument
 * constructor sets azkarId; the no-argument constructor leaves it at -1, and that value is what
 * GetAzkarMain receives, unless onCreate restores azkarId from the saved state of a recreation.
 */
@SuppressLint("ValidFragment")
public class DialogAzkarDetails extends DialogFragment {

    public View rootView;
    public TextView title, countText, thikrNumberText;
    /**
     * Static, so it holds the pager of whichever instance inflated its view last, and any code
     * reading it sees only that one.
     */
    public static ViewPager pager;
    public ImageView closeButton, shareButton, copyButton, playButton, playAllImage, typeClickImage, youtubeButton;
    public LinearLayout playAllLayout;
    public Button countButton;
    public ProgressBar progressBar;

    public SessionApp session;
    public MediaPlayer audioPlayer, mesbahaPlayer;
    public LoadingRequest loadingRequest;
    public DBUtili dbUtil;
    /**
     * The value -1 remains only when the no-argument constructor is used and there is no saved
     * state; counter starts at 0 for each new instance.
     */
    public int azkarId = -1, counter = 0;
    public boolean started = false;
    public ClipboardManager clipboard;
    public ClipData clipData;
    public Vibrator vibrator;
    public int clickCount = 0;
    public RelativeLayout bottomLayout;

    public DialogAzkarDetails() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
        if (savedInstanceState != null) {
            // getInt would give 0 if the key were absent, but onSaveInstanceState always writes
            // it, so a recreated dialog reopens the same entries.
            azkarId = savedInstanceState.getInt("azkarId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("azkarId", azkarId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_azkar_details, container, false);
        // requestFeature has to run before the dialog receives its content view, which
        // DialogFragment sets after onCreateView returns, so this is still early enough.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display on while the dialog window is showing, so reading or counting is not
        // cut off by the screen timeout.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        session = new SessionApp(getActivity());
        loadingRequest = new LoadingRequest(getActivity());
        dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Addresses the packaged raw sound as an android.resource URI built from the package name
        // and the numeric resource id, a form that MediaPlayer.setDataSource accepts.
        Uri uri = Uri.parse(StringUtils.newBuilderFrom(ContentResolver.SCHEME_ANDROID_RESOURCE).append("://").append(getActivity().getPackageName()).append("/").append(R.raw.mesbaha).toString());
        mesbahaPlayer = new MediaPlayer();
        try {
            mesbahaPlayer.setDataSource(getActivity(), uri);
            mesbahaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once; readiness is reported later to the listener attached
            // on the next line.
            mesbahaPlayer.prepareAsync();
            mesbahaPlayer.setOnPreparedListener(new AzkarPreparedListener(this)
            );
        } catch (IOException e) {
            // the counter sound is optional
        }

        title = rootView.findViewById(R.id.Title);
        closeButton = rootView.findViewById(R.id.Close);
        shareButton = rootView.findViewById(R.id.Share);
        copyButton = rootView.findViewById(R.id.Copy);
        playButton = rootView.findViewById(R.id.Play);
        ImageView stopButton = rootView.findViewById(R.id.Alarm);
        pager = rootView.findViewById(R.id.pager);
        playAllLayout = rootView.findViewById(R.id.LayPlayAll);
        playAllImage = rootView.findViewById(R.id.PlayAllImg);
        youtubeButton = rootView.findViewById(R.id.GoYoutube);
        typeClickImage = rootView.findViewById(R.id.typeClick);
        thikrNumberText = rootView.findViewById(R.id.Number_of_Theker);
        countText = rootView.findViewById(R.id.Number_of_count);
        countButton = rootView.findViewById(R.id.ClickableCount);
        progressBar = rootView.findViewById(R.id.progress);
        bottomLayout = rootView.findViewById(R.id.LayBottom);
        copyButton.setVisibility(View.GONE);

        // An empty result skips the whole block below, so the title, ads and pager adapter are
        // left unset.
        List<AzkarSqlliteDTOs> azkarDetails = dbUtil.GetAzkarMain(azkarId);
        if (azkarDetails.size() > 0) {

            // For es, fr, in, tr, ms, bn, hi and ur the localized category is used when non-blank;
            // otherwise the English one is used if getCategoryLength reports a positive length.
            // For de the English category is used directly. For ar, zh and en the blank check is
            // in the else-if condition, so a blank value falls through to branches for other
            // languages that cannot match and no title is set. For example, lang ar with an
            // all-space Arabic category keeps the layout's title text. Any other language code
            // also leaves the title unchanged.
            if (session.getLang().equalsIgnoreCase("es")) {
                if (azkarDetails.get(0).getCategoryes() != null && azkarDetails.get(0).getCategoryes().trim().length() > 0) {
                    title.setText(azkarDetails.get(0).getCategoryes());
                } else if (StringUtils.getCategoryLength(azkarDetails.get(0)) > 0) {
                    title.setText(azkarDetails.get(0).getCategoryen());
                }
            } else if (session.getLang().equalsIgnoreCase("de")) {
                if (StringUtils.getCategoryLength(azkarDetails.get(0)) > 0) {
                    title.setText(azkarDetails.get(0).getCategoryen());
                }

            } else if (session.getLang().equalsIgnoreCase("fr")) {
                if (azkarDetails.get(0).getCategoryfr() != null && azkarDetails.get(0).getCategoryfr().trim().length() > 0) {
                    title.setText(azkarDetails.get(0).getCategoryfr());
                } else if (StringUtils.getCategoryLength(azkarDetails.get(0)) > 0) {
                    title.setText(azkarDetails.get(0).getCategoryen());
                }
            } else if (session.getLang().equalsIgnoreCase("in")) {
                if (azkarDetails.get(0).getCategoryid() != null && azkarDetails.get(0).getCategoryid().trim().length() > 0) {
                    title.setText(azkarDetails.get(0).getCategoryid());
                } else if (StringUtils.getCategoryLength(azkarDetails.get(0)) > 0) {
                    title.setText(azkarDetails.get(0).getCategoryen());
                }
            } else if (session.getLang().equalsIgnoreCase("tr")) {
                if (azkarDetails.get(0).getCategorytr() != null && azkarDetails.get(0).getCategorytr().trim().length() > 0) {
                    title.setText(azkarDetails.get(0).getCategorytr());
                } else if (StringUtils.getCategoryLength(azkarDetails.get(0)) > 0) {
                    title.setText(azkarDetails.get(0).getCategoryen());
                }
            } else if (session.getLang().equalsIgnoreCase("ar") && azkarDetails.get(0).getCategoryar().trim().length() > 0)
                title.setText(azkarDetails.get(0).getCategoryar());
            else if (session.getLang().equalsIgnoreCase("zh") && azkarDetails.get(0).getCategoryzh().trim().length() > 0)
                title.setText(azkarDetails.get(0).getCategoryzh());
            else if (session.getLang().equalsIgnoreCase("en") && StringUtils.getCategoryLength(azkarDetails.get(0)) > 0)
                title.setText(azkarDetails.get(0).getCategoryen());
            else if (session.getLang().equalsIgnoreCase("ms")) {
                if (azkarDetails.get(0).getCategoryido() != null && azkarDetails.get(0).getCategoryido().trim().length() > 0) {
                    title.setText(azkarDetails.get(0).getCategoryido());
                } else if (StringUtils.getCategoryLength(azkarDetails.get(0)) > 0) {
                    title.setText(azkarDetails.get(0).getCategoryen());
                }
            } else if (session.getLang().equalsIgnoreCase("bn")) {
                if (azkarDetails.get(0).getCategorybn().trim().length() > 0) {
                    title.setText(azkarDetails.get(0).getCategorybn());
                } else if (StringUtils.getCategoryLength(azkarDetails.get(0)) > 0) {
                    title.setText(azkarDetails.get(0).getCategoryen());
                }
            } else if (session.getLang().equalsIgnoreCase("hi")) {
                if (azkarDetails.get(0).getCategoryhi().trim().length() > 0) {
                    title.setText(azkarDetails.get(0).getCategoryhi());
                } else if (StringUtils.getCategoryLength(azkarDetails.get(0)) > 0) {
                    title.setText(azkarDetails.get(0).getCategoryen());
                }
            } else if (session.getLang().equalsIgnoreCase("ur")) {
                if (azkarDetails.get(0).getCategoryur().trim().length() > 0) {
                    title.setText(azkarDetails.get(0).getCategoryur());
                } else if (StringUtils.getCategoryLength(azkarDetails.get(0)) > 0) {
                    title.setText(azkarDetails.get(0).getCategoryen());
                }
            }
            // Ads are built only when there are entries: a banner in banner_container and a
            // full-screen ad for the list-item position.
            LinearLayout adContainerView = rootView.findViewById(R.id.banner_container);
            new AdManager(getActivity()).BuildBannerComponentAdsAllPages(adContainerView);
            new AdManager(getActivity()).BuildFullComponentAds(Constance.FullscreenPosition.AthkarListItem);

            CustomPagerAdapterAzkarDetails mCustomPagerAdapterAzkarDetails = new CustomPagerAdapterAzkarDetails(getActivity(), azkarDetails);
            // ViewPager raises any limit below 1 to 1, so the page on each side of the current one
            // is still kept alive.
            pager.setOffscreenPageLimit(0);
            pager.setAdapter(mCustomPagerAdapterAzkarDetails);
        }


        // A single entry hides the bottom bar, since there is nothing to step through; any other
        // count shows it, including an empty list.
        if (azkarDetails.size() == 1) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        // Registered even when the list is empty; the listener receives the same list the adapter
        // pages through.
        pager.addOnPageChangeListener(new AzkarPageListener(this, azkarDetails));


        // Handler() binds to the looper of the thread running onCreateView, the main thread, so
        // the runnable runs there about 200 ms after the view is built.
        new Handler().postDelayed(new AzkarDelayedStartRunnable(this), 200);

        closeButton.setOnClickListener(new AzkarCloseClickListener(this));

        typeClickImage.setOnClickListener(new AzkarAlertClickListener(this));

        youtubeButton.setOnClickListener(new DialogAzkarDetailsVideoClickListener(this));

        // Alert mode from the session: 2 shows the notifications-off icon, 1 the vibration icon,
        // and any other value the notifications-active icon.
        if (session.getAzkarAlert() == 2) {
            typeClickImage.setImageResource(R.drawable.ic_baseline_notifications_off_24);
        } else if (session.getAzkarAlert() == 1) {
            typeClickImage.setImageResource(R.drawable.ic_baseline_vibration_24);
        } else {
            typeClickImage.setImageResource(R.drawable.ic_baseline_notifications_active_24);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // A player is stopped only if it is playing, then released. Setting each field to null
        // afterwards lets the null checks in prepareAudio and onDismiss skip it.
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying())
                audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }

        if (mesbahaPlayer != null) {
            if (mesbahaPlayer.isPlaying())
                mesbahaPlayer.stop();
            mesbahaPlayer.release();
            mesbahaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only stops the recitation player; releasing it is left to onDestroy, so a stopped player
        // stays allocated between dismissal and destruction.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        // Every dismissal also builds a full-screen ad for the close-details position.
        new AdManager(getActivity()).BuildFullComponentAds(Constance.FullscreenPosition.AthkarCloseDetails);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions are MATCH_PARENT, so the dialog window is asked to fill the screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(dialog, width, height));
        }
    }

    /**
     * Converts pixels to scaled pixels by dividing by the display's scaledDensity; for example, 48
     * px at a scaledDensity of 3.0 gives 16 sp.
     */
    public float pixelsToSp(float px) {
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    @SuppressLint("ValidFragment")
    public DialogAzkarDetails(int mCurrentPosition) {
        // The argument is stored as azkarId, which is the value onCreateView passes to
        // GetAzkarMain.
        this.azkarId = mCurrentPosition;
    }


    // Replaces the current player and loads the audio in the background, only when online
    public static void prepareAudio(DialogAzkarDetails detailsA, Context context, Uri storedURL, int index, int indexPlusA) {
        // When offline nothing changes: the previous player, if any, keeps its state and no task
        // is started.
        if (detailsA.loadingRequest.isNetworkAvailable(detailsA.getActivity())) {
            // The old player is stopped and released before the field is replaced, so it does not
            // keep holding its media resources.
            if (detailsA.audioPlayer != null) {
                detailsA.audioPlayer.stop();
                detailsA.audioPlayer.release();
            }
            detailsA.audioPlayer = new MediaPlayer();
            // Every call creates a new single-thread executor just for this task, which receives
            // the fragment, the context, the URI and both index values.
            Executors.newSingleThreadExecutor().execute(new AzkarAudioPlaybackTask(detailsA, context, storedURL, index, indexPlusA));
        }
    }
}
