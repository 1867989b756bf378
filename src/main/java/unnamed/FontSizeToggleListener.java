/*
 * A click handler that toggles the dialog's Quran text between two stored sizes, the _22ssp and
 * _35ssp dimensions. It saves the chosen size in the session, applies it to the text after
 * converting pixels to sp, and swaps the zoom icon to match.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;
import com.intuit.ssp.R;

public class FontSizeToggleListener implements View.OnClickListener {
    public final DialogPlayer dialog;

    public FontSizeToggleListener(DialogPlayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The comparison is an exact float match, so any stored size other than _22ssp, including
        // _35ssp, falls to the else branch and resets the text to _22ssp.
        if (dialog.session.getFontReadQuran() == dialog.getResources().getDimension(R.dimen._22ssp)) {
            dialog.session.setFontReadQuran(dialog.getResources().getDimension(R.dimen._35ssp));
            dialog.quranText.setTextSize(dialog.pixelsToSp(dialog.session.getFontReadQuran()));
            dialog.zoomButton.setImageResource(com.lorvirio.android.muminun.R.drawable.ic_baseline_zoom_out_24);
        } else {
            dialog.session.setFontReadQuran(dialog.getResources().getDimension(R.dimen._22ssp));
            dialog.quranText.setTextSize(dialog.pixelsToSp(dialog.session.getFontReadQuran()));
            dialog.zoomButton.setImageResource(com.lorvirio.android.muminun.R.drawable.ic_baseline_zoom_in_24);
        }
    }
}
