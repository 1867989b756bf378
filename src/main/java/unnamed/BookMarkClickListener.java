/*
 * On a tap, first requests a fullscreen ad for the bookmark position, then asks the user to
 * confirm setting a bookmark. Confirming shows the bookmark marker, copies the session's last page
 * into the bookmarked page and sets the bookmark flag. Cancel closes the dialog with no changes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Common.QuranVerticalActivity;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;

public class BookMarkClickListener implements android.view.View.OnClickListener{
    public final QuranVerticalActivity activity;

    public BookMarkClickListener(QuranVerticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ad is requested before the dialog is built, whether or not the user later confirms.
        AdManager adManager = new AdManager(activity);
        adManager.BuildFullComponentAds(Constance.FullscreenPosition.QuranPutMark);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog is not cancelable, so back or a tap outside cannot dismiss it; only OK or
        // Cancel closes it.
        builder.setTitle(activity.getResources().getString(R.string.confirmation_mess))
                .setMessage(activity.getResources().getString(R.string.set_mark))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        activity.bookMarkPage.setVisibility(View.VISIBLE);
                        // Stores the last page the session holds when OK is pressed, not the page
                        // held when the button was tapped.
                        activity.Session.setBookedLastPage(activity.Session.getLastPage());
                        activity.Session.setIsBookMark(true);

                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.cancel_btn), null)
                .show();
    }
}
