/*
 * Click listener that only dismisses the stored player dialog; it ignores the clicked view and
 * does nothing else.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;

public class PlayerDismissClick implements View.OnClickListener {
    public final DialogPlayer dialog;

    public PlayerDismissClick(DialogPlayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
