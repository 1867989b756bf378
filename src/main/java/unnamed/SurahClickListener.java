/*
 * The row's QuranDTOs carries its ayahs; the page of the first one is sent through the dialog's
 * interfaceCommunicator.sendRequestCode, and only then is the dialog dismissed.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.QuranDTOs;
import com.lorvirio.android.muminun.Dialog.DialogQuranReadList;

/**
 * Opens the reader at the first page of the chosen juz, surah or page and closes the list.
 */
public class SurahClickListener implements View.OnClickListener {
    public final DialogQuranReadList.quranAdapter adapter;
    public final QuranDTOs quranDTOs;

    public SurahClickListener(DialogQuranReadList.quranAdapter adapter, QuranDTOs quranDTOs) {
        this.adapter = adapter;
        this.quranDTOs = quranDTOs;
    }

    @Override
    public void onClick(View v) {
        // Every entry must hold at least one ayah; get(0) throws IndexOutOfBoundsException on an
        // empty list.
        adapter.dialog.interfaceCommunicator.sendRequestCode(quranDTOs.ayahs.get(0).page);
        adapter.dialog.dismiss();
    }
}
