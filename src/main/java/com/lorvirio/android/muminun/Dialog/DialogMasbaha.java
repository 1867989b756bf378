/*
 * Runs a full-screen counter dialog. On view creation it loads twelve texts and twelve matching
 * raw audio URIs, restores the chosen text, alert mode, count type and count from SessionApp, and
 * gives each control its own listener object. Its views, players and state are public fields, and
 * each listener is built with this instance. Two MediaPlayer fields are kept: mesbahaPlayer is
 * prepared on each view creation from R.raw.mesbaha, and voicePlayer is rebuilt by each playAudio
 * call; onDismiss stops and releases both. Fullscreen ads are requested through AdManager when the
 * view is created, when a voice is played and when the dialog is dismissed.
 */
package com.lorvirio.android.muminun.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.MasbahaPreparedListener;
import unnamed.MasbahaCompletionListener;
import unnamed.MasbahaCloseClickListener;
import unnamed.MasbahaAlertClickListener;
import unnamed.MasbahaSilentClickListener;
import unnamed.MasbahaJustNotifyClickListener;
import unnamed.MasbahaTabClickListener;
import unnamed.MasbahaResetClickListener;
import unnamed.MasbahaResetClickListener2;
import unnamed.MasbahaDecreaseClickListener;
import unnamed.MasbahaIncreaseClickListener;
import unnamed.MasbahaClickListener;
import unnamed.MasbahaCountClickListener;
import unnamed.MasbahaCustomCountClickListener;
import unnamed.MasbahaClickListener2;
import unnamed.MasbahaResetListener;
import unnamed.MasbahaPlayVoiceClickListener;
import unnamed.MasbahaYoutubeClickListener;
import unnamed.MasbahaSoundPreparedListener;
import unnamed.StringUtils;

/**
 * Every field below is public, and the dialog is passed to each listener and to the static
 * playAudio, so those are the paths through which this state is shared.
 */
public class DialogMasbaha extends DialogFragment {

    public ImageView closeIcon, silentIcon, justNotifyIcon, athanNotifyIcon, nextIcon, prevIcon, increaseIcon, decreaseIcon , resetIcon , alertIcon;
    public ImageView playVoiceIcon, youtubeIcon;

    public TextView silentText, justNotifyText, athanNotifyText, nameText, customCountText ;

    public Button countButton ;
    public LinearLayout silentLayout, justNotifyLayout, athanNotifyLayout , specific1Layout , specific2Layout , customCountLayout;
    public AudioManager audioManager;
    public Vibrator vibrator;
    /**
     * mesbahaPlayer plays the R.raw.mesbaha resource on the music stream, and voicePlayer holds
     * the clip from the latest playAudio call. onDismiss sets both to null after releasing them,
     * and playAudio releases voicePlayer only when it is non-null.
     */
    public MediaPlayer mesbahaPlayer , voicePlayer;

    /**
     * Filled in onCreateView in the same order as audioUris, so index i of tasbehaTexts and index
     * i of audioUris describe the same entry.
     */
    public ArrayList<String> tasbehaTexts = new ArrayList<>();
    public ArrayList<Uri> audioUris = new ArrayList<>();

    /**
     * Taken from session.getMesbahaText() in onCreateView; it must lie between 0 and 11, because
     * the same stored value indexes tasbehaTexts.
     */
    public int selectedIndex = 0;
    public int pressCount = 0 ;
    public int alertType = 0 ;
    public View rootView;

    public SessionApp session;

    /**
     * Static, and it works on the given dialog instance rather than on this. It requests an ad,
     * releases and replaces any previous voicePlayer, disables the count button, switches the play
     * icon to pause, picks a stream from the current volumes and starts loading asynchronously.
     */
    public static void playAudio(final DialogMasbaha masbaha, final Context context, final Uri audioUri) {
        AdManager adManager = new AdManager(masbaha.getActivity());
        adManager.BuildFullComponentAds(Constance.FullscreenPosition.MesbahaPlayVoce);
            // Each call releases the previous voicePlayer before replacing it. onDismiss
            // releases the player held at that moment.
            if (masbaha.voicePlayer != null) {
                masbaha.voicePlayer.release();
            }
            masbaha.voicePlayer = new MediaPlayer();
            try {

                // Counting stays blocked from here on; nothing in this method turns the button
                // back on.
                masbaha.countButton.setEnabled(false);

                // Set the data source for the MediaPlayer
                masbaha.voicePlayer.setDataSource(context, audioUri);

                // The shared audioManager field is refreshed from the passed context before the
                // volume checks below read it.
                masbaha.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

                masbaha.playVoiceIcon.setImageResource(R.drawable.ic_baseline_pause_24);
                // Set the audio stream type based on the current silent mode of the phone
                if (masbaha.audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                    masbaha.voicePlayer.setAudioStreamType(AudioManager.STREAM_RING);

                } else if (masbaha.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                    masbaha.voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else if (masbaha.audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                    masbaha.voicePlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                }

                // Prepare the media player asynchronously. This will start loading the audio data.
                masbaha.voicePlayer.prepareAsync();

                // Set an OnPreparedListener to ensure the player is ready before playing
                masbaha.voicePlayer.setOnPreparedListener(new MasbahaPreparedListener(masbaha));
                // Listeners are attached just after prepareAsync. MediaPlayer posts its callbacks
                // through the looper of the thread that created it, so when this runs on the main
                // thread they cannot fire before the method returns.
                masbaha.voicePlayer.setOnCompletionListener(new MasbahaCompletionListener(masbaha , context , audioUri));

            } catch (IOException e) {

            }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the framework builds the dialog, so the full-screen
        // theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_masbaha, container, false);
        // The title feature has to be requested before the dialog gets its content view, which the
        // framework sets after onCreateView returns; requireNonNull throws if the dialog has no
        // window.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        session = new SessionApp(getActivity());
        vibrator =  (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Builds an android.resource URI from the package name and the raw resource id, so that
        // MediaPlayer.setDataSource(Context, Uri) can read a bundled file.
        Uri audioUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mesbaha);

        // Create a new media player and set its data source to the audio URI
        mesbahaPlayer = new MediaPlayer();
        try {
            mesbahaPlayer.setDataSource(getActivity(), audioUri);

            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

            // Unlike playAudio, which picks a stream from the current volumes, this player always
            // uses the music stream. It is prepared asynchronously, and
            // MasbahaSoundPreparedListener receives this dialog.
            mesbahaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Prepare the media player for playback
            mesbahaPlayer.prepareAsync();

            mesbahaPlayer.setOnPreparedListener(new MasbahaSoundPreparedListener(this));

        } catch (IOException e) {

        }

        closeIcon = rootView.findViewById(R.id.Close);
        silentLayout = rootView.findViewById(R.id.LayAlert1Silent);
        justNotifyLayout = rootView.findViewById(R.id.LayAlert1JustNotifi);
        athanNotifyLayout = rootView.findViewById(R.id.LaAlert1AthanNotifi);
        silentIcon = rootView.findViewById(R.id.ImgAlert1Silent);
        justNotifyIcon = rootView.findViewById(R.id.ImgAlert1JustNotifi);
        athanNotifyIcon = rootView.findViewById(R.id.ImgAlert1AthanNotifi);
        silentText = rootView.findViewById(R.id.TxtAlert1Silent);
        justNotifyText = rootView.findViewById(R.id.TxtAlert1JustNotifi);
        athanNotifyText = rootView.findViewById(R.id.TxtAlert1AthanNotifi);
        nextIcon = rootView.findViewById(R.id.next);
        prevIcon = rootView.findViewById(R.id.prev);
        nameText = rootView.findViewById(R.id.Name_Tasbeha);
        alertIcon = rootView.findViewById(R.id.typeClick);
        TextView specific1Text = rootView.findViewById(R.id.Specific1);
        TextView specific2Text = rootView.findViewById(R.id.Specific2);
        customCountText = rootView.findViewById(R.id.customCount);
        specific1Layout = rootView.findViewById(R.id.LaySpecific1);
        specific2Layout = rootView.findViewById(R.id.LaySpecific2);
        customCountLayout = rootView.findViewById(R.id.LaycustomCount);
        decreaseIcon = rootView.findViewById(R.id.Decrease);
        increaseIcon = rootView.findViewById(R.id.Increase);
        resetIcon = rootView.findViewById(R.id.reset);
        countButton = rootView.findViewById(R.id.ClickableCount);
        playVoiceIcon = rootView.findViewById(R.id.PlayVoice);
        youtubeIcon = rootView.findViewById(R.id.GoYoutube);

        // Twelve texts are appended on each call, and the index stored in SessionApp selects one
        // of them.
        tasbehaTexts.add(getString(R.string.tas_1));
        tasbehaTexts.add(getString(R.string.tas_2));
        tasbehaTexts.add(getString(R.string.tas_3));
        tasbehaTexts.add(getString(R.string.tas_4));
        tasbehaTexts.add(getString(R.string.tas_5));
        tasbehaTexts.add(getString(R.string.tas_6));
        tasbehaTexts.add(getString(R.string.tas_7));
        tasbehaTexts.add(getString(R.string.tas_8));
        tasbehaTexts.add(getString(R.string.tas_9));
        tasbehaTexts.add(getString(R.string.tas_10));
        tasbehaTexts.add(getString(R.string.tas_11));
        tasbehaTexts.add(getString(R.string.tas_12));

        // Twelve raw clips, mes1 to mes12, appended in the same order as the texts so the two
        // lists stay aligned by index.
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes1));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes2));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes3));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes4));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes5));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes6));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes7));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes8));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes9));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes10));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes11));
        audioUris.add(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.mes12));

        selectedIndex = session.getMesbahaText();

        // Reads the stored index again instead of using selectedIndex; a stored value outside 0 to
        // 11 makes get throw IndexOutOfBoundsException.
        nameText.setText(tasbehaTexts.get(session.getMesbahaText()));

        closeIcon.setOnClickListener(new MasbahaCloseClickListener(this));

        alertIcon.setOnClickListener(new MasbahaAlertClickListener(this));

        silentLayout.setOnClickListener(new MasbahaSilentClickListener(this));
        justNotifyLayout.setOnClickListener(new MasbahaJustNotifyClickListener(this));

        athanNotifyLayout.setOnClickListener(new MasbahaTabClickListener(this));

        nextIcon.setOnClickListener(new MasbahaResetClickListener(this));
        prevIcon.setOnClickListener(new MasbahaResetClickListener2(this));

        decreaseIcon.setOnClickListener(new MasbahaDecreaseClickListener(this));
        increaseIcon.setOnClickListener(new MasbahaIncreaseClickListener(this));

        specific1Layout.setOnClickListener(new MasbahaClickListener(this));
        specific2Layout.setOnClickListener(new MasbahaCountClickListener(this));
        customCountLayout.setOnClickListener(new MasbahaCustomCountClickListener(this));

        countButton.setOnClickListener(new MasbahaClickListener2(this));

        resetIcon.setOnClickListener(new MasbahaResetListener(this));

        playVoiceIcon.setOnClickListener(new MasbahaPlayVoiceClickListener(this));

        youtubeIcon.setOnClickListener(new MasbahaYoutubeClickListener(this));

        AdManager adManager = new AdManager(getActivity());
        adManager.BuildFullComponentAds(Constance.FullscreenPosition.HomeMasbaha);

        // A stored alert mode of 2 shows the notifications-off icon, 1 shows the vibration icon,
        // and any other value, including 0, shows the active-notifications icon.
        if(session.getMasbahaAlert() == 2)
        {
            alertIcon.setImageResource(R.drawable.ic_baseline_notifications_off_24);
        }
        else if(session.getMasbahaAlert() == 1)
        {
            alertIcon.setImageResource(R.drawable.ic_baseline_vibration_24);
        }
        else
        {
            alertIcon.setImageResource(R.drawable.ic_baseline_notifications_active_24);
        }

        customCountText.setText(session.getManualMesbahaCount()+"");

        // A stored count type of 1, 2 or 3 is restored by replaying a click on the matching
        // layout, so that layout's listener runs as if the user had tapped it; any other value
        // replays nothing.
        if (session.getCustomCountTypeMasbaha() == 1)
        {
            specific1Layout.performClick();
        }
        else if(session.getCustomCountTypeMasbaha() == 2)
        {
            specific2Layout.performClick();
        }
        else if(session.getCustomCountTypeMasbaha() == 3)
        {
            customCountLayout.performClick();
            // Written again after the replayed click, so the field shows the stored manual count
            // whatever the listener put there.
            customCountText.setText(session.getManualMesbahaCount()+"");

        }

        // Set after the replayed clicks, so the stored running count is the last value written to
        // the button here.
        countButton.setText(session.getCountMesbaha()+"");



        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Each player is stopped only while it is playing, then released and set to null, so a
        // later playAudio call sees null and skips releasing an already released player.
        if (mesbahaPlayer != null) {
            if (mesbahaPlayer.isPlaying()) {
                mesbahaPlayer.stop();
            }
            mesbahaPlayer.release();
            mesbahaPlayer = null;
        }

        if (voicePlayer != null) {
            if (voicePlayer.isPlaying()) {
                voicePlayer.stop();
            }
            voicePlayer.release();
            voicePlayer = null;
        }
        // A fullscreen ad is requested on the way out, before the framework's own dismissal
        // handling in super.onDismiss.
        AdManager adManager = new AdManager(getActivity());
        adManager.BuildFullComponentAds(Constance.FullscreenPosition.MesbahaBack);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        // The dialog's window exists by onStart, so the layout is applied here: the dialog is
        // passed with MATCH_PARENT for width and height to StringUtils.setDialogLayout, and the
        // result is passed with 0 to setWindowBackgroundColor.
        super.onStart();
        Dialog setting_service = getDialog();
        if (setting_service != null) {
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(setting_service, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
