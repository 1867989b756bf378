/*
 * Runnable that moves the shared static pager of the azkar details dialog to its first page, and
 * does nothing while the pager or its adapter is not yet set.
 */
package unnamed;

import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;

/**
 * Posted once the details dialog is laid out: shows the category's first zekr.
 */
public final class AzkarDelayedStartRunnable implements Runnable {
    public final DialogAzkarDetails details;

    public AzkarDelayedStartRunnable(DialogAzkarDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        if (DialogAzkarDetails.pager != null && DialogAzkarDetails.pager.getAdapter() != null) {
            DialogAzkarDetails.pager.setCurrentItem(0);
        }
    }
}
