package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogQibla;

/**
 * Click handler that sets the static DialogQibla.StopMoving to 1 before opening the qibla dialog's
 * map popup; the static field is shared by all dialog instances.
 */
public class QiblaClickListener implements View.OnClickListener {
    public final DialogQibla qiblaDialog;

    public QiblaClickListener(DialogQibla qibla) {
        this.qiblaDialog = qibla;
    }

    @Override
    public void onClick(View view) {
        DialogQibla.StopMoving = 1;
        qiblaDialog.DialogDialogMapPoPup();
    }
}
