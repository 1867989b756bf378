/*
 * Writes the switch's new state as 1 or 0 together with the silent count already stored. The
 * access check runs only when switching on, on API 23 or later, and the redraw and broadcast
 * happen in every case, even when the settings screen is opened.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Turns silent mode of a row on or off, keeping its silent minutes. Silencing the phone at prayer
 * time needs Do Not Disturb access: when it is missing, the row is remembered as the disturb id
 * and the access settings are opened.
 */
public class SilentSwitchListener implements View.OnClickListener {
    public final DialogAthanSetting.AzanSettingAdapter adapter;
    public final DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder;
    public final int position;

    public SilentSwitchListener(DialogAthanSetting.AzanSettingAdapter adapter, DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // CompoundButton toggles itself before the click listener runs, so isChecked gives the new
        // state.
        boolean enabled = holder.enableSilent.isChecked();
        AzanSettings setting = (AzanSettings) StringUtils.getAzanSettingValue(position, 1, adapter.dbUtili, 0);
        adapter.dbUtili.AddSilentAzan(position + 1, enabled ? 1 : 0, setting.getSilentCount());
        // Notification-policy access does not exist before API 23, so on older versions the write
        // alone is done.
        if (enabled && Build.VERSION.SDK_INT >= 23) {
            NotificationManager notificationManager = (NotificationManager) adapter.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                // The zero-based position is stored here, not position + 1 as in the database
                // write, so whatever reads the disturb id later gets a list index.
                adapter.session.setDisturbId(position);
                adapter.context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            }
        }
        adapter.notifyDataSetChanged();
        LoadingRequest.SendDailyBroadCast(adapter.context);
    }
}
