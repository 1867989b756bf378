/*
 * Shows a full-screen calibration dialog built from the fragment_qibla_calibrate layout, with a
 * banner ad and a close icon. The style is set in onCreate and the view, banner and close listener
 * are built in onCreateView. onStart then sizes the window to the screen and clears its
 * background. When the dialog goes away it resets the static StopMoving field on DialogQibla to 0,
 * which is state it shares with that class.
 */
package com.lorvirio.android.muminun.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.Objects;

import unnamed.QiblaCloseListener;
import unnamed.StringUtils;

public class DialogQiblaCalibrate extends DialogFragment
{

    public View rootView;
    public LinearLayout banner_container;
    public ImageView Close;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run before onCreateDialog builds the dialog, so it is called here rather
        // than later in the lifecycle.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // creating the dialog object
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // return it
        return dialog;
    }

    // on create dialog content
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        // requestFeature must reach the window before the window gets content. onCreateView runs
        // before the fragment hands this view to the dialog, so the title bar is removed in time.
        rootView = inflater.inflate(R.layout.fragment_qibla_calibrate, container, false);
        // removing title bars (Borders)
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        //  App Language
        SessionApp sessionApp = new SessionApp(getActivity());
        //  define fields
        TextView AccuracyTxt = (TextView) rootView.findViewById(R.id.AccuracyTxt);
        ImageView dot = (ImageView) rootView.findViewById(R.id.dot);
        // Close is kept as a field and gets a QiblaCloseListener that holds this dialog, so a tap
        // on the icon goes through that listener.
        Close = (ImageView) rootView.findViewById(R.id.Close);
        banner_container = (LinearLayout) rootView.findViewById(R.id.banner_container);
        // load banner
        AdManager adMgr = new AdManager(getActivity());
        // The banner goes into banner_container, so the container must be looked up first.
        adMgr.BuildBannerComponentAdsAllPages(banner_container);
        //  close dialog
        Close.setOnClickListener(new QiblaCloseListener(DialogQiblaCalibrate.this));
        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so the window sizing is
        // skipped in that case.
        if (dialog != null)
        {
            // The dialog is given MATCH_PARENT width and height. The value returned by that call
            // goes to setWindowBackgroundColor together with a transparent colour.
            StringUtils.setWindowBackgroundColor(Color.TRANSPARENT, StringUtils.setDialogLayout(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, whether from the close icon or any other way, so
        // DialogQibla always sees StopMoving back at 0 afterwards.
        DialogQibla.StopMoving = 0;
    }
}
