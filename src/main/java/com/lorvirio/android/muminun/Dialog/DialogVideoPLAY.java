/*
 * Shows the play-video layout as a full-screen dialog whose fragment is retained across activity
 * recreation. It also offers a static helper that pulls a video id out of a YouTube link.
 * getYoutubeID works on its argument alone and needs no dialog instance.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogVideoPLAY extends DialogFragment {
    public DialogVideoPLAY() {
    }

    @SuppressLint("ValidFragment")
    public DialogVideoPLAY(String link) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_play_video, container, false);
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        new SessionApp(getActivity());
        // Keeps this fragment instance when the activity is recreated, so the framework does not
        // rebuild it through the empty constructor.
        setRetainInstance(true);

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
        }

    }

    public static String getYoutubeID(String link) {
        if (TextUtils.isEmpty(link)) return "";
        // The pattern must match the whole string. Group 7 takes what follows a youtu.be/, v/,
        // /u/w/, embed/ or watch? marker plus an optional ?, v and =, up to the first #, & or ?.
        // For example, watch?v=abcdefghijk&t=5 yields abcdefghijk.
        String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(link);

        String videoId = "";
        if (matcher.matches()) {
            String groupIndex1 = matcher.group(7);
            // Only a group of exactly 11 characters is accepted. Anything else leaves the id empty
            // for the fallback below.
            if (groupIndex1 != null && groupIndex1.length() == 11) videoId = groupIndex1;
        }
        // Fallback for short links: take the part after "youtu.be/" and drop any query
        if (TextUtils.isEmpty(videoId) && link.contains("youtu.be/")) {
            videoId = link.split("youtu.be/")[1];
            // For example, youtu.be/abc?x=1 fails the length check above and ends here as abc. A
            // link in neither form returns an empty string, as does a null or empty one.
            if (videoId.contains("?")) videoId = videoId.split("\\?")[0];
        }
        return videoId;
    }

}
