/*
 * Runs 100 ms after a counted tap. It re-enables the count button and sets the bottom layout's
 * visibility. When the target is met on any page but the last, it resets the progress bar and
 * moves the pager to the next page, and AzkarPageListener then rebinds that page.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;

public class CounterResetTask implements Runnable {
    public final CounterClickListener counterClickListener;

    public CounterResetTask(CounterClickListener counterClickListener) {
        this.counterClickListener = counterClickListener;
    }

    @Override
    public void run() {
        counterClickListener.pageListener.details.countButton.setEnabled(true);
        // On the last page the bottom layout is hidden once the target is met; on every other page
        // it stays visible.
        if (counterClickListener.position == counterClickListener.pageListener.azkarList.size() - 1) {
            if (counterClickListener.pageListener.details.clickCount == (counterClickListener.count == 0 ? 1 : counterClickListener.count)) {
                counterClickListener.pageListener.details.bottomLayout.setVisibility(View.GONE);
            } else {
                counterClickListener.pageListener.details.bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            counterClickListener.pageListener.details.bottomLayout.setVisibility(View.VISIBLE);
        }
        // With count 3 at position 4 of a 10-item list, the third tap leads here: progress returns
        // to 0 and the pager moves to position 5.
        if (counterClickListener.pageListener.details.clickCount == (counterClickListener.count == 0 ? 1 : counterClickListener.count) && counterClickListener.position + 1 < counterClickListener.pageListener.azkarList.size()) {
            counterClickListener.pageListener.details.progressBar.setProgress(0);
            DialogAzkarDetails.pager.setCurrentItem(counterClickListener.position + 1);
            DialogAzkarDetails.pager.getAdapter().notifyDataSetChanged();

        }
    }
}
