/*
 * Dismisses the DialogNearLocationSearch passed in at construction when a bound view is clicked.
 * The same instance can be set on any number of views.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogNearLocationSearch;

/**
 * Closes the dialog, whichever view was clicked.
 */
public class LocationSearchCloseClickListener implements View.OnClickListener {
    public final DialogNearLocationSearch dialog;

    public LocationSearchCloseClickListener(DialogNearLocationSearch dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
