/*
 * Click handler that dismisses the qibla dialog it was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogQibla;

public class QiblaDismissListener implements View.OnClickListener {
    public final DialogQibla qibla;

    public QiblaDismissListener(DialogQibla qibla) {
        this.qibla = qibla;
    }

    @Override
    public void onClick(View view) {
        qibla.dismiss();
    }
}
