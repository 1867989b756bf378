/*
 * On click, lowers by one the additional time stored for this row's azan setting and refreshes the
 * list. It then sends the daily broadcast. The decrease button is disabled for 500 ms so rapid
 * repeated taps are ignored.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class AzanTimeIncrementListener implements View.OnClickListener {
    public final DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder;
    public final DialogAthanSetting.AzanSettingAdapter adapter;
    public final int position;

    public AzanTimeIncrementListener(DialogAthanSetting.AzanSettingAdapter adapter, DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.btn_decrease.setEnabled(false);
        // The re-enable is posted to the button's own message queue, so it runs on the UI thread
        // after the delay.
        holder.btn_decrease.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.btn_decrease.setEnabled(true);
            }
        }, 500);
        DBUtili dbUtili= adapter.dbUtili;
        // Rows are 0-based here, while the database write below uses position+1.
        AzanSettings item = (AzanSettings) StringUtils.getAzanSettingValue(position, 1, dbUtili, 0);
        // The extra time is lowered by one only while above -maxValueOffset, so it never goes below
        // that bound.
        if(item.getTimeAdditional() > -adapter.maxValueOffset){
            // Re-reads the value and writes it back minus one. For example, with maxValueOffset 30
            // and a stored value of -29, the new value is -30, and later taps change nothing.
            dbUtili.AddAditionalTime(position+1,((AzanSettings) StringUtils.getAzanSettingValue(position, 1, dbUtili, 0)).getTimeAdditional()-1);
            adapter.notifyDataSetChanged();
            // Sent only when a new value was written.
            LoadingRequest.SendDailyBroadCast(adapter.context);
        }
    }
}
