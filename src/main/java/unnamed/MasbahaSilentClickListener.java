/*
 * Silent option of the masbaha's three alert modes. It repaints the same six views as
 * MasbahaJustNotifyClickListener, this time colouring silentText and silentIcon with trabi and the
 * athanNotify and justNotify pairs gray, then writes its value to the session.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

/**
 * Highlights the third (silent) option in trabi, greys the other two, and stores 2.
 */
public class MasbahaSilentClickListener implements View.OnClickListener {
    public final DialogMasbaha masbaha;

    public MasbahaSilentClickListener(DialogMasbaha fragment) {
        this.masbaha = fragment;
    }

    @Override
    public void onClick(View v) {
        masbaha.athanNotifyText.setTextColor(masbaha.getResources().getColor(R.color.gray));
        masbaha.athanNotifyIcon.setColorFilter(masbaha.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        masbaha.justNotifyText.setTextColor(masbaha.getResources().getColor(R.color.gray));
        masbaha.justNotifyIcon.setColorFilter(masbaha.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        masbaha.silentText.setTextColor(masbaha.getResources().getColor(R.color.trabi));
        masbaha.silentIcon.setColorFilter(masbaha.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        // 2 is stored for this option, against 1 for MasbahaJustNotifyClickListener.
        masbaha.session.setMasbahaAlert(2);
    }
}
