/*
 * Dialog button handler that asks the helper to open the MIUI security center's autostart
 * management screen from the given context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvirio.android.muminun.Utility.AutoStartHelper;

import java.util.Objects;

public final class AutoStartDialogClickListener implements DialogInterface.OnClickListener {
    public final AutoStartHelper helper;
    public final Context context;

    public AutoStartDialogClickListener(AutoStartHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int w) {
        // A null helper throws NullPointerException here, outside the try, so the catch below does
        // not swallow it.
        Objects.requireNonNull(helper);
        try {
            helper.openComponent(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } catch (Exception exception) {
            // Any exception from openComponent is only printed, and the click then ends with
            // nothing further done.
            exception.printStackTrace();
        }
    }
}
