/*
 * Shows a full-screen notice. On Android 12 (API 31, S) and later, its done button asks
 * AlarmManager whether this app may schedule exact alarms and, if not, opens the system screen for
 * granting that permission to this package. On older versions the button does nothing, and in
 * either case the dialog stays open after the tap. The settings screen is started through
 * logAndStartActivity, which writes a log line first.
 */
package com.lorvirio.android.muminun.Dialog;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.android.muminun.R;
import com.safedk.android.utils.Logger;

import java.util.Objects;

import unnamed.StringUtils;

public class DialogPermissionNotif extends DialogFragment {

    public View rootView;

    public Button doneButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_permission_notif, container, false);
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        TextView bodyText = rootView.findViewById(R.id.bodyTxt);
        doneButton = rootView.findViewById(R.id.DoneBTN);
        ConstraintLayout masterLayout = rootView.findViewById(R.id.Master);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canScheduleExactAlarms and ACTION_REQUEST_SCHEDULE_EXACT_ALARM exist only from
                // API 31, so this check guards both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    if (!alarmManager.canScheduleExactAlarms()) {
                        // The package: URI makes the settings screen open on this app's own entry.
                        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse(StringUtils.newBuilderFrom("package:")
                                .append(getActivity().getPackageName()).toString()));
                        logAndStartActivity(DialogPermissionNotif.this,intent);
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Logs a fixed debug line, returns without starting anything when the intent is null, and
     * otherwise calls startActivity on the given fragment, which must be attached to an activity
     * for that call to succeed.
     */
    public static void logAndStartActivity(DialogFragment dialogFragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/DialogFragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        dialogFragment.startActivity(intent);
    }

    @Override
    public void onStart() {
        // Applies the same full-screen window sizing as the other dialogs, once the dialog exists.
        super.onStart();
        Dialog setting_service = getDialog();
        if (setting_service != null) {
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(setting_service, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
