/*
 * Closes the given search-read-list dialog on any click, whichever view was tapped.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;

public class DismissOnClickListener implements View.OnClickListener {

    public final DialogQuranSearchReadList dialog;

    public DismissOnClickListener(DialogQuranSearchReadList dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
