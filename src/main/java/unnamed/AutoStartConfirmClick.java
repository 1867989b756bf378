/*
 * Dialog button handler that tries to open a power saver settings screen through
 * AutoStartHelper.openComponent with the stored context, then closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvirio.android.muminun.Utility.AutoStartHelper;

public final class AutoStartConfirmClick implements DialogInterface.OnClickListener {
    public final AutoStartHelper helper;
    public final Context context;

    public AutoStartConfirmClick(AutoStartHelper autoStartHelper, Context context) {
        this.helper = autoStartHelper;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Opens the power saver settings screen named here. Any exception from openComponent is only
        // logged.
        try {
            helper.openComponent(context, "com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissal sits outside the try, so the dialog closes whether or not opening the settings
        // screen threw.
        dialogInterface.dismiss();
    }
}
