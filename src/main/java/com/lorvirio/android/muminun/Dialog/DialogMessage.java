/*
 * Shows one message string in a full-screen dialog that closes when its button or its root layout
 * is tapped. The text comes from the one-argument constructor. It survives recreation by being
 * saved under the key "message" and read back in onCreate, before onCreateView puts it on screen.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.android.muminun.R;

import java.util.Objects;

import unnamed.StringUtils;

public class DialogMessage extends DialogFragment {

    public TextView bodyText;
    public Button doneButton;
    public View rootView;
    public ConstraintLayout masterLayout;

    /**
     * The framework recreates fragments through the no-argument constructor, which leaves message
     * null until onCreate reads it back from the saved state.
     */
    public DialogMessage() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
        // On first creation the bundle is null, so the value passed to the constructor is kept.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString("message");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", message);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mess, container, false);
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        bodyText = rootView.findViewById(R.id.bodyTxt);
        doneButton = rootView.findViewById(R.id.DoneBTN);
        masterLayout = rootView.findViewById(R.id.Master);


        // Concatenating with an empty string turns a null message into the text "null" instead of
        // throwing.
        bodyText.setText(""+message);

        // Tapping anywhere on the root layout dismisses the dialog, the same as the done button.
        masterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog setting_service = getDialog();
        if (setting_service != null) {
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(setting_service, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public String message ;

    /**
     * The message is held in a field and kept across recreation through the saved instance
     * state.
     */
    @SuppressLint("ValidFragment")
    public DialogMessage(String message) {
        this.message = message;
    }
}
