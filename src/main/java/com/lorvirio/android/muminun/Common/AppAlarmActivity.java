/*
 * Hosts the alerts settings dialog fragment as the whole content of a screen.
 */
package com.lorvirio.android.muminun.Common;

import android.os.Bundle;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;

/**
 * The alerts settings as a screen of their own: DialogAppSetting fills the activity with its
 * activity_app_alarm layout, in display mode 1 (no ads, no athan-settings card). Its close button
 * closes this screen.
 */
public class AppAlarmActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the framework restores the fragment by itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new DialogAppSetting(1)).commit();
        }
    }
}
