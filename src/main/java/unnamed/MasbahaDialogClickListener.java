/*
 * Click handler that shows a new DialogMasbaha through the activity's fragment manager under the
 * tag Dialog. Because of requireNonNull, a null activity fails with NullPointerException at click
 * time.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.Dialog.DialogMasbaha;

import java.util.Objects;

public class MasbahaDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public MasbahaDialogClickListener(HomeActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onClick(View v) {
        new DialogMasbaha().show(Objects.requireNonNull(activity).getFragmentManager(), "Dialog");
    }
}
