/*
 * Click handler for one of three masbaha alert options. It highlights the athan-notify text and
 * icon in the trabi color, turns the just-notify and silent options gray, and stores mode 0 in the
 * session.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

public class MasbahaTabClickListener implements View.OnClickListener {
    public final DialogMasbaha masbaha;

    public MasbahaTabClickListener(DialogMasbaha fragment) {
        this.masbaha = fragment;
    }

    @Override
    public void onClick(View v) {
        masbaha.athanNotifyText.setTextColor(masbaha.getResources().getColor(R.color.trabi));
        // SRC_ATOP tints only the icon's opaque pixels, so its shape and transparency stay the
        // same.
        masbaha.athanNotifyIcon.setColorFilter(masbaha.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);

        masbaha.justNotifyText.setTextColor(masbaha.getResources().getColor(R.color.gray));
        masbaha.justNotifyIcon.setColorFilter(masbaha.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);

        masbaha.silentText.setTextColor(masbaha.getResources().getColor(R.color.gray));
        masbaha.silentIcon.setColorFilter(masbaha.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        masbaha.session.setMasbahaAlert(0);

    }
}
