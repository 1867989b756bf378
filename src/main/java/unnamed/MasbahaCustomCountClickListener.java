/*
 * Handles a click on the custom-count option of the masbaha. The choice is stored in the session
 * first. Then the three option layouts are repainted, so only customCountLayout carries the
 * selected border and specific1Layout and specific2Layout both show the plain one.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

/**
 * Selects count type 3, whose target is the manual count. The custom layout gets the highlighted
 * border, and the other two get the plain one.
 */
public class MasbahaCustomCountClickListener implements View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaCustomCountClickListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.session.setCustomCountTypeMasbaha(3);
        dialog.customCountLayout.setBackground(dialog.getResources().getDrawable(R.drawable.border_corner_fulltrabi_bor_main));
        dialog.specific1Layout.setBackground(dialog.getResources().getDrawable(R.drawable.border_corner_cyan_content_trans));
        dialog.specific2Layout.setBackground(dialog.getResources().getDrawable(R.drawable.border_corner_cyan_content_trans));
    }
}
