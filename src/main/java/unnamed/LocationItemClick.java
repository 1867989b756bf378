/*
 * Row click handler for the location search list: it hands the row's TestDTOs item to the dialog's
 * interfaceCommunicator through sendRequestCode, then dismisses the dialog, so the item is
 * delivered before the dialog closes.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.TestDTOs;
import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;

public class LocationItemClick implements View.OnClickListener {
    public final TestDTOs item;
    public final DialogLocationSearch.LocationSearchAdapter adapter;

    public LocationItemClick(DialogLocationSearch.LocationSearchAdapter adapter, TestDTOs item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.interfaceCommunicator.sendRequestCode(item);
        adapter.dialog.dismiss();
    }
}
