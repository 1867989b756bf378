/*
 * Writes the choice through the adapter's database helper, then redraws the whole list and sends
 * the daily broadcast so that the stored type takes effect.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Sets the row's notification type to 1 (notification only). The row is stored as position + 1, the list is
 * redrawn, and the alarms are rescheduled.
 */
public class JustNotifyLayoutClickListener implements View.OnClickListener {
    public final DialogAthanSetting.AzanSettingAdapter adapter;
    public final int position;

    public JustNotifyLayoutClickListener(DialogAthanSetting.AzanSettingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Rows are one-based in the table. Position 0 writes row 1, and position 4 writes row 5,
        // both with type 1.
        adapter.dbUtili.AddTypeNotification(position + 1, 1);
        adapter.notifyDataSetChanged();
        LoadingRequest.SendDailyBroadCast(adapter.context);
    }
}
