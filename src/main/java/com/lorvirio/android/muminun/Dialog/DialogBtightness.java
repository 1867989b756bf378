/*
 * Shows a full-screen dialog with a 0–100 seek bar that sets the screen brightness of the hosting
 * activity's window, not the system setting. Tapping the background layout or the done button
 * dismisses it. The bar starts at 50, and because that is set before the listener is attached, the
 * window brightness changes only once the bar moves.
 */
package com.lorvirio.android.muminun.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.android.muminun.R;

import java.util.Objects;

import unnamed.StringUtils;

public class DialogBtightness extends DialogFragment {

    public View rootView;
    public SeekBar brightnessBar;
    public ContentResolver contentResolver;
    public ConstraintLayout masterLayout;
    public Button doneButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brightness, container, false);
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        brightnessBar = rootView.findViewById(R.id.seekBar);
        doneButton = rootView.findViewById(R.id.DoneBTN);
        masterLayout = rootView.findViewById(R.id.Master);

        contentResolver = getActivity().getContentResolver();
        Window window = getActivity().getWindow();
        // The 0 to 100 range maps straight onto screenBrightness as a fraction; for example,
        // progress 75 becomes 0.75 and 0 becomes 0.0.
        brightnessBar.setMax(100);
        // Each key press moves the bar one step, which is one hundredth of full brightness.
        brightnessBar.setKeyProgressIncrement(1);

        int brightness = 0;
        try {
            brightness = Settings.System.getInt(
                    contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }

        // Set before the listener is registered, so this starting value of 50 does not alter the
        // window brightness.
        brightnessBar.setProgress(50);

        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // applies the brightness to this activity's window only
                WindowManager.LayoutParams layoutpars = getActivity().getWindow().getAttributes();
                // The float cast matters; with integer division every progress below 100 would
                // give 0.
                layoutpars.screenBrightness = progress / (float) 100;
                getActivity().getWindow().setAttributes(layoutpars);
            }
        });
        // Taps on the background layout and on the done button both dismiss. The chosen brightness
        // stays on the activity window afterwards, because nothing resets it.
        masterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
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
}
