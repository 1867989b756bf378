/*
 * Shows a full-screen dialog whose content is the fragment_live_details layout, with the window
 * title removed. The style is applied in onCreate, before the dialog exists, and the window is
 * sized in onStart once the dialog is available. The remaining lifecycle overrides only defer to
 * the superclass.
 */
package com.lorvirio.android.muminun.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import unnamed.StringUtils;

public class DialogLiveDetails extends DialogFragment {


    public View rootView;

    public DialogLiveDetails () {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoadingRequest loadingRequest = new LoadingRequest(getActivity());


        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_details, container, true);
        // The feature is requested before the fragment sets the dialog's content, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        SessionApp sessionApp = new SessionApp(getActivity());



        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // The dialog is null when the fragment is used as a plain embedded fragment rather than a
        // dialog, and the sizing is then skipped.
        if (dialog != null) {
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

}
