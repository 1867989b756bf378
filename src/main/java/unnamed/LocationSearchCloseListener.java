/*
 * Dismisses the DialogLocationSearch passed in at construction when clicked. It holds no other
 * state, so one instance can be shared by several views.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;

/**
 * Closes the dialog, whichever view was clicked.
 */
public class LocationSearchCloseListener implements View.OnClickListener {
    public final DialogLocationSearch dialog;

    public LocationSearchCloseListener(DialogLocationSearch dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
