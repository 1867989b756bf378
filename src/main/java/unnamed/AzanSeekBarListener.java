package unnamed;

import android.widget.SeekBar;

import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * radio_selected_item marks the row being dragged, so progress from other rows is ignored. selected_position
 * carries the dragged value until release.
 */
public class AzanSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int position;
    public final DialogAthanSetting.AzanSettingAdapter adapter;
    public final DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder;

    public AzanSeekBarListener(DialogAthanSetting.AzanSettingAdapter adapter, int position, DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (position == adapter.radio_selected_item) {
            adapter.selected_position = progress;
            // Shows the value as, for example, "( 5 min )" using the localized unit.
            holder.txt_Silent.setText(StringUtils.newBuilderFromIntMix("( ", progress, " ").append(adapter.context.getString(R.string.min)).append(" )").toString());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        adapter.radio_selected_item = position;
        adapter.selected_position = 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The row is stored as position + 1, and selected_position is reset after saving so the next
        // drag starts from 0.
        adapter.radio_selected_item = -1;

        adapter.dbUtili.AddSilentAzan(position + 1, 1, adapter.selected_position);
        adapter.notifyDataSetChanged();

        adapter.selected_position = 0;
        LoadingRequest.SendDailyBroadCast(adapter.context);
    }
}
