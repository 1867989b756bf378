/*
 * Each row gets its own instance, so the reading shown is the one fixed when the row was bound,
 * not one looked up from the clicked view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvirio.android.muminun.Common.ReadActivity;
import com.lorvirio.android.muminun.DTO.ReadDTOs;
import com.lorvirio.android.muminun.Dialog.DialogReadDetails;

/**
 * Opens the details dialog of the tapped reading.
 */
public class ReadItemClickListener implements View.OnClickListener {
    public final ReadActivity.ReadAdapter adapter;
    public final ReadDTOs read;

    public ReadItemClickListener(ReadActivity.ReadAdapter adapter, ReadDTOs read) {
        this.adapter = adapter;
        this.read = read;
    }

    @Override
    public void onClick(View view) {
        // adapter.context must be an Activity to reach the platform fragment manager; any other
        // context type makes this cast throw ClassCastException.
        new DialogReadDetails(read).show(((Activity) adapter.context).getFragmentManager(), "Dialog");
    }
}
