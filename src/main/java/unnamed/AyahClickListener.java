/*
 * Click listener for one search result in the Quran search dialog. It passes the ayah's page to
 * the dialog's interfaceCommunicator before dismissing, so the page is sent while the dialog still
 * exists.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.ayahs;
import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;

/**
 * Opens the reader at the page of the found ayah and closes the search.
 */
public class AyahClickListener implements View.OnClickListener {
    public final DialogQuranSearchReadList.quranSearchAdapter adapter;
    public final ayahs ayah;

    public AyahClickListener(DialogQuranSearchReadList.quranSearchAdapter adapter, ayahs ayah) {
        this.adapter = adapter;
        this.ayah = ayah;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.interfaceCommunicator.sendSearchRequestCode(ayah.page);
        adapter.dialog.dismiss();
    }
}
