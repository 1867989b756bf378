/*
 * A dialog button handler that tries three settings activities in turn through
 * AutoStartHelper.openComponent. It moves to the next package and class pair only when the
 * previous call throws. Every failure is printed, and a failure of the third attempt ends the
 * handler without any further action.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvirio.android.muminun.Utility.AutoStartHelper;

public class AutoStartDialogClickListener2 implements DialogInterface.OnClickListener {
    public final AutoStartHelper helper;
    public final Context context;

    public AutoStartDialogClickListener2(AutoStartHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface anInterface, int i) {
        try {
            helper.openComponent(context, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Reached only when the first component could not be opened.
                helper.openComponent(context, "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    // Reached only when both earlier attempts threw; this attempt uses the first
                    // package with a different activity class.
                    helper.openComponent(context, "com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
        }
    }
}
