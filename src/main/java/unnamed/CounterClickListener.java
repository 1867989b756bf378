/*
 * Count-button handler for one bound zekr. Each accepted tap disables the button, schedules a
 * CounterResetTask 100 ms later, gives the configured alert, and advances the shared click count
 * and the progress bar.
 */
package unnamed;

import android.view.View;

public class CounterClickListener implements View.OnClickListener {
    public final AzkarPageListener pageListener;
    public final int count;
    public final int position;

    public CounterClickListener(
            AzkarPageListener pageListener,
            int count,
            int position
    ) {
        this.pageListener = pageListener;
        this.count = count;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The target is count, or 1 when count is 0, and taps are ignored once the last zekr
        // reaches it. With count 3 on the last page, taps one to three are counted and the fourth
        // does nothing.
        if (pageListener.details.clickCount == (count == 0 ? 1 : count) && position + 1 == pageListener.azkarList.size()) {
            // last zekr already completed, nothing more to count
        } else {
            // The button stays disabled until CounterResetTask runs, so taps within those 100 ms
            // are dropped.
            pageListener.details.countButton.setEnabled(false);
            pageListener.details.countButton.postDelayed(
                    new CounterResetTask(CounterClickListener.this),
                    100
            );
            // Azkar alert 0 starts mesbahaPlayer if it exists, 1 vibrates for 250 ms, and any
            // other value gives no alert.
            if (pageListener.details.session.getAzkarAlert() == 0) {
                if (pageListener.details.mesbahaPlayer != null) {
                    pageListener.details.mesbahaPlayer.start();
                }
            } else if (pageListener.details.session.getAzkarAlert() == 1) {
                pageListener.details.vibrator.vibrate(250);
            }

            pageListener.details.clickCount++;

            pageListener.details.countButton.setText(pageListener.details.clickCount + "");
            pageListener.details.progressBar.setProgress(pageListener.details.clickCount);

        }
    }
}
