/*
 * On click, selects the first custom count type in DialogMasbaha: it stores type 1 and a custom
 * count of 99 in the dialog's session, gives specific1Layout the main-colour border, and gives
 * specific2Layout and customCountLayout the cyan border.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

public class MasbahaClickListener implements View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaClickListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.session.setCustomCountTypeMasbaha(1);
        dialog.specific1Layout.setBackground(dialog.getResources().getDrawable(R.drawable.border_corner_fulltrabi_bor_main));
        dialog.specific2Layout.setBackground(dialog.getResources().getDrawable(R.drawable.border_corner_cyan_content_trans));
        dialog.customCountLayout.setBackground(dialog.getResources().getDrawable(R.drawable.border_corner_cyan_content_trans));
        dialog.session.setCustomCountMasbaha(99);
    }
}
