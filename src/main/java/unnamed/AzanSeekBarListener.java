package unnamed;

import android.widget.SeekBar;

import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * pendingIndex marks the row being dragged, so progress from other rows is ignored. focusedIndex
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
        if (position == adapter.pendingIndex) {
            adapter.focusedIndex = progress;
            // Shows the value as, for example, "( 5 min )" using the localized unit.
            holder.silentText.setText(StringUtils.newBuilderFromIntMix("( ", progress, " ").append(adapter.context.getString(R.string.min)).append(" )").toString());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        adapter.pendingIndex = position;
        adapter.focusedIndex = 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The row is stored as position + 1, and focusedIndex is reset after saving so the next
        // drag starts from 0.
        adapter.pendingIndex = -1;

        adapter.dbUtili.AddSilentAzan(position + 1, 1, adapter.focusedIndex);
        adapter.notifyDataSetChanged();

        adapter.focusedIndex = 0;
        LoadingRequest.SendDailyBroadCast(adapter.context);
    }
}
