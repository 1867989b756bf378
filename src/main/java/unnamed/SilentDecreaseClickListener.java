/*
 * A per-row handler of the prayer-settings list: it reads the row's AzanSettings through
 * StringUtils.getAzanSettingValue, writes one fewer minute through the adapter's dbUtili, redraws
 * the list and sends the daily broadcast.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * The "-" of a row's silent minutes, the mirror of AzanSilentClickListener.
 */
public class SilentDecreaseClickListener implements View.OnClickListener {
    public final DialogAthanSetting.AzanSettingAdapter adapter;
    public final DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder;
    /**
     * Zero-based list index; the database row is position + 1.
     */
    public final int position;

    public SilentDecreaseClickListener(DialogAthanSetting.AzanSettingAdapter adapter, DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The button is disabled for 500 ms, so rapid taps cannot take several steps before the
        // list refreshes.
        holder.btn_decrease_Silent.setEnabled(false);
        // The re-enable is posted to the button's own handler, so it runs on the main thread 500
        // ms later.
        holder.btn_decrease_Silent.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.btn_decrease_Silent.setEnabled(true);
            }
        }, 500L);
        // The count falls only while silent mode is on and above 0.
        AzanSettings setting = (AzanSettings) StringUtils.getAzanSettingValue(position, 1, adapter.dbUtili, 0);
        if (setting.getSilentEnable() == 1 && setting.getSilentCount() > 0) {
            // The silent flag is written as 1 again and the count drops by one: for example 5
            // becomes 4, and at 0 nothing is written.
            adapter.dbUtili.AddSilentAzan(position + 1, 1, setting.getSilentCount() - 1);
            adapter.notifyDataSetChanged();
            LoadingRequest.SendDailyBroadCast(adapter.context);
        }
    }
}
