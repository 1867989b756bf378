/*
 * Handles a tap on a row's increase button in the athan settings list. It adds one to that row's
 * stored additional time while the time is below adapter.maxValueOffset, then redraws the list and
 * calls LoadingRequest.SendDailyBroadCast with the adapter's context. The button is disabled for
 * 500 ms on every tap, and a disabled button delivers no taps during that time.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class AzanTimeIncreaseClickListener implements View.OnClickListener {
    public final DialogAthanSetting.AzanSettingAdapter adapter;
    public final DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder;
    /**
     * Zero-based row index: the reads pass it unchanged, while the database write uses position +
     * 1.
     */
    public final int position;

    public AzanTimeIncreaseClickListener(DialogAthanSetting.AzanSettingAdapter adapter,
                                         DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder,
                                         int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Disable button temporarily
        holder.btn_increase.setEnabled(false);

        // postDelayed runs the re-enable on the button's UI thread after the delay, even though
        // onClick has already returned.
        holder.btn_increase.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-enable button after 500 ms
                holder.btn_increase.setEnabled(true);
            }
        }, 500L);

        AzanSettings azanSetting = (AzanSettings) StringUtils.getAzanSettingValue(position, 1, adapter.dbUtili, 0);
        int additionalTime = azanSetting.getTimeAdditional();

        // The value only grows while it is below maxValueOffset, so it stops at maxValueOffset. For
        // example, with maxValueOffset 10 a value of 9 becomes 10 and the next click does nothing.
        if (additionalTime < adapter.maxValueOffset) {
            // For position 0 and a stored value of 3, AddAditionalTime receives key 1 and value 4.
            adapter.dbUtili.AddAditionalTime(position + 1,
                    ((AzanSettings) StringUtils.getAzanSettingValue(position, 1, adapter.dbUtili, 0)).getTimeAdditional() + 1);

            adapter.notifyDataSetChanged();
            LoadingRequest.SendDailyBroadCast(adapter.context);
        }
    }
}
