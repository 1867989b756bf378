/*
 * A click handler that selects count type 2 with a count of 33 in the session. It highlights
 * specific2Layout and gives the other two layouts the plain border background.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

public class MasbahaCountClickListener implements View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaCountClickListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.session.setCustomCountTypeMasbaha(2);
        dialog.specific2Layout.setBackground(dialog.getResources().getDrawable(R.drawable.border_corner_fulltrabi_bor_main));
        dialog.specific1Layout.setBackground(dialog.getResources().getDrawable(R.drawable.border_corner_cyan_content_trans));
        dialog.customCountLayout.setBackground(dialog.getResources().getDrawable(R.drawable.border_corner_cyan_content_trans));
        dialog.session.setCustomCountMasbaha(33);
    }
}
