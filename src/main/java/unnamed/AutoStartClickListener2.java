/*
 * Handles a dialog button press by asking AutoStartHelper to open one named activity of the
 * com.evenwell.powersaving.g3 package, given its package and class names. The helper is checked
 * for null before the call. Any exception from that check or from opening the component is printed
 * and swallowed, so the click then has no further effect.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvirio.android.muminun.Utility.AutoStartHelper;

import java.util.Objects;

public class AutoStartClickListener2 implements DialogInterface.OnClickListener {
    public final AutoStartHelper helper;
    public final Context context;

    public AutoStartClickListener2(AutoStartHelper helper, Context context) {
        this.helper=helper;
        this.context=context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            Objects.requireNonNull(helper).openComponent(context, "com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
