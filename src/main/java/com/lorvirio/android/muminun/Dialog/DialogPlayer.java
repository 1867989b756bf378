/*
 * Full-screen dialog that shows a recitation or audio item with its header, optional verse text
 * and a seek bar, and starts playback on its own. The seven-argument constructor or the saved
 * state fills the text fields. onCreateView then picks one of two layouts by viewMode, binds the
 * views, styles the verse, applies the stored font size and hands clicks and seek events to
 * listener objects that receive this fragment. Half a second after the view is built, the play
 * button is clicked in code. mediaPlayer, handler and progressUpdater are public fields reachable
 * through that fragment, and onDismiss and onDestroy stop and release the player and drop queued
 * progress updates.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.CustomTypefaceSpan;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MusicUtils;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FontSizeToggleListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlayerDismissClick;
import unnamed.PlayerSeekBarListener;
import unnamed.ShareClickListener;
import unnamed.StringUtils;

@SuppressLint("ValidFragment")
public class DialogPlayer extends DialogFragment{
    public SessionApp session ;
    public View rootView;
    /**
     * Held until onDismiss or onDestroy stops it, releases it and sets it back to null; both check
     * for null first, so whichever of them runs second leaves it alone.
     */
    public MediaPlayer mediaPlayer;
    /** Set once mediaPlayer has finished preparing; until then a tap neither starts nor pauses it. */
    public boolean prepared;
    /**
     * Runs progressUpdater; removeCallbacks on this handler reaches only what was posted to it.
     */
    public Handler handler = new Handler();
    public MusicUtils musicUtils;
    /**
     * Its maximum is set to 10000 on each progressUpdater run, so progress is read on a 0 to 10000
     * scale.
     */
    public AppCompatSeekBar progressSeekBar = null;
    public TextView currentDurationText,totalDurationText,headerText,subHeaderText,quranText;
    public ImageView closeButton;
    public FloatingActionButton playButton,zoomButton;
    public CircleImageView thumbnail;
    public LinearLayout masterLayout,shareLayout,quranLayout;
    public LoadingRequest loadingRequest;
    public String audioName,imageUrl,suraName,reciterName,verseText;
    public Typeface arabicFont;
    public Typeface quranFont;

    /**
     * 1 selects the layout with a reciter and sura header, 2 the audio library layout with a
     * bouncing share area and a banner; onCreateView inflates nothing for any other value, leaving
     * rootView null for the findViewById calls that follow.
     */
    public int viewMode =1;
    /**
     * When true, the fixed Arabic line that otherwise opens the verse text is left out.
     */
    public boolean skipBasmala;

    /**
     * The system uses this constructor when it recreates the fragment; onCreate then restores the
     * fields from the saved state.
     */
    @SuppressLint("ValidFragment")
    public DialogPlayer() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, or the full-screen theme does
        // not apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
        // Only on recreation; a first creation keeps what the seven-argument constructor set, and
        // the keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            viewMode = savedInstanceState.getInt("viewMode");
            audioName = savedInstanceState.getString("audioName");
            suraName = savedInstanceState.getString("suraName");
            reciterName = savedInstanceState.getString("reciterName");
            imageUrl = savedInstanceState.getString("imageUrl");
            verseText = savedInstanceState.getString("verseText");
            skipBasmala = savedInstanceState.getBoolean("skipBasmala");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same seven values under the keys onCreate reads; the player, its position and
        // prepared are not saved.
        outState.putInt("viewMode", viewMode);
        outState.putString("audioName", audioName);
        outState.putString("suraName", suraName);
        outState.putString("reciterName", reciterName);
        outState.putString("imageUrl", imageUrl);
        outState.putString("verseText", verseText);
        outState.putBoolean("skipBasmala", skipBasmala);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if(viewMode==1) {
            rootView = inflater.inflate(R.layout.player_voic_qurane, container, false);
        }else if(viewMode==2) {
            rootView = inflater.inflate(R.layout.player_voice, container, false);
        }
        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns; the call expects the fragment to be showing as a dialog so
        // that getDialog() has a window.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        session = new SessionApp(getActivity());
        loadingRequest=new LoadingRequest(getActivity());
        musicUtils = new MusicUtils();
        closeButton = (ImageView)rootView.findViewById(R.id.Close);
        headerText = (TextView)rootView.findViewById(R.id.txtHead);
        subHeaderText = (TextView)rootView.findViewById(R.id.txtSubHead);
        thumbnail = (CircleImageView)rootView.findViewById(R.id.Img);
        shareLayout = (LinearLayout)rootView.findViewById(R.id.shareLay);
        progressSeekBar = (AppCompatSeekBar)rootView.findViewById(R.id.seek_song_progressbar);
        playButton = (FloatingActionButton)rootView.findViewById(R.id.bt_play);
        if(viewMode==2) {
            // masterLayout exists only in the mode 2 layout; in mode 1 it stays null and nothing
            // reads it.
            masterLayout = (LinearLayout) rootView.findViewById(R.id.ShareMasterLay);
        }
        zoomButton = (FloatingActionButton)rootView.findViewById(R.id.bt_Zome);
        currentDurationText = (TextView)rootView.findViewById(R.id.tv_song_current_duration);
        totalDurationText = (TextView)rootView.findViewById(R.id.tv_song_total_duration);
        quranLayout = (LinearLayout)rootView.findViewById(R.id.QuraLay);
        quranText = (TextView)rootView.findViewById(R.id.Text);
        if(viewMode==1) {
            // Plain string concatenation, so a null reciterName or suraName shows as the word
            // null.
            headerText.setText(reciterName+" - "+suraName);
        }else if(viewMode==2) {
            headerText.setText(getResources().getString(R.string.audio_library));
        }
        subHeaderText.setText(reciterName);
        if (imageUrl!=null&&!imageUrl.equals("")) {
            thumbnail.setVisibility(View.GONE);
            // Glide resizes the image to 100 by 100 pixels before it goes into thumbnail.
            Glide.with(getActivity()).load(imageUrl).apply(new RequestOptions().override(100, 100)).into(thumbnail);
        }else {
            thumbnail.setVisibility(View.GONE);
        }
        // Only a non-empty verse loads the two fonts: arabicFont becomes the view's base typeface
        // and quranFont goes only on the digit spans built below.
        if(verseText!=null&&!verseText.equals("")) {
            quranLayout.setVisibility(View.VISIBLE);
            arabicFont = ResourcesCompat.getFont(getActivity(), R.font.d);
            quranFont = ResourcesCompat.getFont(getActivity(), R.font.mee_quran);
            quranText.setTypeface(arabicFont);
            SpannableStringBuilder modifiedText = new SpannableStringBuilder();
            // The fixed line and its newline come first, so the positions the matcher finds are
            // offsets into the combined text, not into verseText.
            if(!skipBasmala) {
                modifiedText.append("\u0628\u0650\u0633\u06e1\u0645\u0650 \u0671\u0644\u0644\u0651\u064e\u0647\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650"+"\n");
            }
            modifiedText.append(verseText);
            // Matches each run of Arabic-Indic digits, U+0660 to U+0669, so a multi-digit number
            // is one match and gets one span.
            Pattern pattern = Pattern.compile("[\\u0660-\\u0669]+");
            // setSpan adds markup without changing the characters, so the matcher's offsets stay
            // valid while spans are added during the scan.
            Matcher matcher = pattern.matcher(modifiedText);
            while (matcher.find()) {
                String number = matcher.group();
                // The span reaches one character past each end of the run, within the text. For
                // example, digits at 10..12 (end exclusive) get quranFont over 9..13.
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                // Apply the Quran font to the number and the characters around it
                modifiedText.setSpan(new CustomTypefaceSpan(quranFont), Math.max(startIndex-1, 0), Math.min(endIndex+1, modifiedText.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            quranText.setText(modifiedText);
        }
        else {
            quranLayout.setVisibility(View.GONE);
            quranText.setText("");
        }
        progressSeekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
        // A stored size of exactly 1.0f counts as unset and is replaced by the _22ssp dimension in
        // pixels.
        if (session.getFontReadQuran()==1.0f){
            session.setFontReadQuran(getResources().getDimension(R.dimen._22ssp));
        }
        // The stored size is brought to one of two values: exactly _22ssp keeps the small size
        // with the zoom-in icon, and any other value becomes _35ssp with the zoom-out icon. Sizes
        // are kept in pixels and converted to sp for setTextSize.
        if (session.getFontReadQuran()!=1.0f){
            if (session.getFontReadQuran()==getResources().getDimension(R.dimen._22ssp)){
                session.setFontReadQuran(getResources().getDimension(R.dimen._22ssp));
                quranText.setTextSize(pixelsToSp(session.getFontReadQuran()));
                zoomButton.setImageResource(R.drawable.ic_baseline_zoom_in_24);
            }else {
                session.setFontReadQuran(getResources().getDimension(R.dimen._35ssp));
                quranText.setTextSize(pixelsToSp(session.getFontReadQuran()));
                zoomButton.setImageResource(R.drawable.ic_baseline_zoom_out_24);
            }
        }
        if(viewMode==2) {
            // Mode 2 only: the share area bounces in 1000 ms cycles with the repeat count set to
            // -1, and a banner is built into banner_container.
            YoYo.with(Techniques.Bounce)
                    .duration(1000)
                    .repeat(-1)
                    .playOn(masterLayout);
            LinearLayout adViewContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
            AdManager adManager = new AdManager(getActivity());
            adManager.BuildBannerComponentAdsAllPages(adViewContainer);
        }
        closeButton.setOnClickListener(new PlayerDismissClick(this));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        zoomButton.setOnClickListener(new FontSizeToggleListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        // Posted on a local Handler, not the handler field, so the removeCallbacks calls in
        // onDestroy and onDismiss do not cancel this delayed click.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playButton.performClick();
            }
        }, 500);
        if(viewMode==1) {
            // A full-screen ad is requested on opening, at a position named for the mode;
            // onDestroy requests another one for closing.
            AdManager adManager = new AdManager(getActivity());
            adManager.BuildFullComponentAds(Constance.FullscreenPosition.ListenQuranSura);
        }else if(viewMode==2) {
            AdManager adManager = new AdManager(getActivity());
            adManager.BuildFullComponentAds(Constance.FullscreenPosition.VoiceLibraryItem);
        }
        return rootView;
    }
    /**
     * Divides by scaledDensity, which includes the user's font scale; for example, 66 px at
     * scaledDensity 3 gives 22 sp, the unit TextView.setTextSize(float) takes.
     */
    public float pixelsToSp(float px) {
        return px / getResources().getDisplayMetrics().scaledDensity;
    }
    @Override
    public void onDestroy() {
        // Stops only while playing, then releases; nulling the field makes onDismiss and
        // progressUpdater treat the player as gone.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(progressUpdater);
        }
        // The closing ad uses the position that matches the mode the dialog was opened in.
        if(viewMode==1) {
            AdManager adManager = new AdManager(getActivity());
            adManager.BuildFullComponentAds(Constance.FullscreenPosition.ListenQuranClosePlay);
        }else if(viewMode==2) {
            AdManager adManager = new AdManager(getActivity());
            adManager.BuildFullComponentAds(Constance.FullscreenPosition.VoiceLibraryClosePlay);
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Same teardown as onDestroy; when the dialog closes this usually runs first, and the null
        // check then makes the later call skip the player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(progressUpdater);
        }
        super.onDismiss(dialog);
    }
    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has shown the dialog, so its window exists here; it is stretched to fill
        // the screen in both directions and given 0 as its background colour.
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            Window window = (StringUtils.setDialogLayout(dialog, width, height));
            StringUtils.setWindowBackgroundColor(0, window);
        }
    }

    @SuppressLint("ValidFragment")
    public DialogPlayer(int viewMode_, String audioName_,String suraName_, String reciterName_,String imageUrl_,String verseText_,boolean skipBasmala_) {
        // Used for a first showing; these fields are the ones onSaveInstanceState writes, so a
        // recreated instance gets them back.
        this.viewMode =viewMode_;
        this.audioName=audioName_;
        this.suraName=suraName_;
        this.reciterName=reciterName_;
        this.imageUrl=imageUrl_;
        this.verseText=verseText_;
        this.skipBasmala=skipBasmala_;
    }

    /**
     * Each run shows total and elapsed time and moves the seek bar. It posts itself again after
     * 100 ms only while the player is playing, so after a pause or the end it stops until posted
     * again. With mediaPlayer null it neither updates nor reposts.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                long totalDuration = mediaPlayer.getDuration();
                long currentDuration = mediaPlayer.getCurrentPosition();

                // Reset and given a maximum of 10000 on every run; if getProgressSeekBar yields
                // 2500, for example, the thumb sits a quarter of the way along.
                progressSeekBar.setProgress(0);
                progressSeekBar.setMax(10000);
                // Displaying total duration time
                totalDurationText.setText(musicUtils.milliSecondsToTimer(totalDuration));
                // Displaying time completed playing
                currentDurationText.setText(musicUtils.milliSecondsToTimer(currentDuration));
                int progress = musicUtils.getProgressSeekBar(currentDuration, totalDuration);
                // Updating progress bar
                progressSeekBar.setProgress(progress);
                if(mediaPlayer.isPlaying()) {
                    handler.postDelayed(this, 100);
                }
            }

        }
    };
}
