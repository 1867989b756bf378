/*
 * Row click handler in the nearby-location search list that sends the row's item through the
 * dialog's interfaceCommunicator and then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.TestDTOs;
import com.lorvirio.android.muminun.Dialog.DialogNearLocationSearch;

public class LocationItemClickListener implements View.OnClickListener{
    public final DialogNearLocationSearch.LocationSearchAdapter adapter;
    public final TestDTOs item;
    public LocationItemClickListener(DialogNearLocationSearch.LocationSearchAdapter locationSearchAdapter, TestDTOs test) {
        adapter = locationSearchAdapter;
        item = test;
    }
    @Override
    public void onClick(View v) {
        adapter.dialog.interfaceCommunicator.sendRequestCode(item);
        // The dialog is dismissed only after the item has been handed over.
        adapter.dialog.dismiss();
    }
}
