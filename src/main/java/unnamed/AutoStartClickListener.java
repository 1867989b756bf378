/*
 * Dialog button handler that asks the helper to open one fixed package and activity component with
 * the stored context. Any exception during the call is caught and printed, so the click itself
 * never throws.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvirio.android.muminun.Utility.AutoStartHelper;

import java.util.Objects;

public class AutoStartClickListener  implements DialogInterface.OnClickListener {
    public final AutoStartHelper autoStartHelper;
    public final Context context;

    public AutoStartClickListener(AutoStartHelper autoStartHelper, Context ctx) {
        this.autoStartHelper = autoStartHelper;
        this.context = ctx;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Context ctx = context;
            // A null helper throws here, inside the try, so the catch below handles it.
            Objects.requireNonNull(autoStartHelper);
            this.autoStartHelper.openComponent(ctx, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
