/*
 * Click handler for a row's silent-increase button in the Athan settings list. It briefly disables
 * the button. When silent mode is on for that row and its count is below 30, it stores the count
 * plus one, redraws the list and sends the daily broadcast.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class AzanSilentClickListener implements View.OnClickListener {
    public final DialogAthanSetting.AzanSettingAdapter adapter;
    public final DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder;
    public final int position;

    public AzanSilentClickListener(DialogAthanSetting.AzanSettingAdapter adapter, DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Disabling the button for 500 ms stops rapid taps from adding several increments before
        // the list redraws.
        this.holder.btn_increase_Silent.setEnabled(false);

        holder.btn_increase_Silent.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.btn_increase_Silent.setEnabled(true);
            }
        }, 500L);

        // The count is capped at 30: a count of 29 passes and is stored as 30, after which further
        // taps change nothing.
        if (((AzanSettings) StringUtils.getAzanSettingValue(position, 1, adapter.dbUtili, 0)).getSilentEnable() == 1 && ((AzanSettings) StringUtils.getAzanSettingValue(position, 1, adapter.dbUtili, 0)).getSilentCount() < 30) {
            // The write passes position + 1 as its first argument, while the lookups pass position
            // itself, so the two index bases differ by one.
            adapter.dbUtili.AddSilentAzan(position + 1, 1, ((AzanSettings) StringUtils.getAzanSettingValue(position, 1, adapter.dbUtili, 0)).getSilentCount() + 1);
            adapter.notifyDataSetChanged();
            LoadingRequest.SendDailyBroadCast(adapter.context);
        }
    }
}
