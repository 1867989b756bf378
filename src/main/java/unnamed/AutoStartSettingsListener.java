/*
 * Responds to a dialog button by asking AutoStartHelper.openComponent to launch a settings
 * activity. It uses the helper and context held since construction and does not check which dialog
 * or button fired.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvirio.android.muminun.Utility.AutoStartHelper;

import java.util.Objects;

public class AutoStartSettingsListener implements DialogInterface.OnClickListener {
    public final AutoStartHelper helper;
    public final Context context;

    public AutoStartSettingsListener(AutoStartHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    // Tries each known vivo / iQOO auto-start settings screen in turn until one opens.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            helper.openComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                helper.openComponent(context, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    helper.openComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                } catch (Exception e2) {
                    // When the third pair also fails, the error is only printed and the click
                    // returns with nothing opened.
                    e2.printStackTrace();
                }
            }
        }
    }
}
