/*
 * Drives the offset slider on each row of the azan settings list. All rows' listeners share two
 * adapter fields: selected_position_old marks the row being dragged, and selected_position_New
 * holds the pending minute value. A drag runs start, then progress updates, then stop; stop saves
 * the value under the row's key and refreshes the list.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class AzanOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int position;
    public final DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder;
    public final DialogAthanSetting.AzanSettingAdapter adapter;

    public AzanOffsetSeekListener(DialogAthanSetting.AzanSettingAdapter adapter, int position, DialogAthanSetting.AzanSettingAdapter.MyViewHolder holder) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes from any row other than the one being dragged are ignored, including
        // changes set while rows are bound.
        if (position == adapter.selected_position_old) {
            adapter.selected_position_New = progress;
            holder.timerTxt.setText(StringUtils.newBuilderFromIntMix("( ", progress, " ").append(adapter.context.getString(R.string.min)).append(" )").toString());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Claims the shared state for this row, so that later progress events from it are
        // recorded.
        adapter.selected_position_old = position;
        adapter.selected_position_New = 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The save and refresh happen before selected_position_New resets, and the broadcast follows the
        // save. Row position 0 is stored under key 1.
        adapter.selected_position_old = -1;
        adapter.dbUtili.AddAditionalTime(position + 1, adapter.selected_position_New);
        adapter.notifyDataSetChanged();
        adapter.selected_position_New = 0;
        LoadingRequest.SendDailyBroadCast(adapter.context);

    }
}
