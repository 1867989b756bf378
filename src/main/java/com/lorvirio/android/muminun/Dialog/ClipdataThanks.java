/*
 * Builds its content in code rather than from a layout: one centred text with equal padding on
 * every side.
 */
package com.lorvirio.android.muminun.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.lorvirio.android.muminun.R;

/**
 * Small confirmation shown after a text was copied to the clipboard; a tap outside closes it.
 */
public class ClipdataThanks extends Dialog {

    public ClipdataThanks(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the window accepts feature requests only before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView message = new TextView(getContext());
        message.setText(R.string.text_copied);
        message.setGravity(Gravity.CENTER);
        // 24 dp in pixels at the screen density, for example 72 at density 3; the cast drops any
        // fraction.
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        setContentView(message);
    }
}
