/*
 * Holds the row's view holder rather than its data; since holders are recycled, the text is read
 * at tap time from whichever reading the holder shows then.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvirio.android.muminun.Common.ReadActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Shares the reading's title as the row shows it.
 */
public class ReadShareClickListener implements View.OnClickListener {
    public final ReadActivity.ReadAdapter adapter;
    public final ReadActivity.ReadAdapter.CustomViewHolder holder;

    public ReadShareClickListener(ReadActivity.ReadAdapter adapter, ReadActivity.ReadAdapter.CustomViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // adapter.context must be an Activity; the cast throws otherwise.
        LoadingRequest.shareTet(holder.title.getText().toString(), (Activity) adapter.context);
    }
}
