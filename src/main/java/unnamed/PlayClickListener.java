/*
 * Row click handler of DialogAudioList's SubSoundAdapter, capturing the adapter, the row's holder,
 * its position and its item when the row is bound. A click records the position as the dialog's
 * playingIndex and refreshes the whole list so the marking redraws. It then opens the player
 * dialog with the row's audio URL and the title read from the holder's titleView.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.LibraryDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAudioList;

/**
 * Plays a row of the list in the player dialog: in the surah list (type 1) the surah of the
 * dialog's reciter with its text, in the audio library the item under its title. The row is
 * marked as playing.
 */
public class PlayClickListener implements View.OnClickListener {
    public final DialogAudioList.SubSoundAdapter adapter;
    public final DialogAudioList.SubSoundAdapter.CustomViewHolder holder;
    public final int position;
    public final LibraryDTOs item;

    public PlayClickListener(DialogAudioList.SubSoundAdapter adapter, DialogAudioList.SubSoundAdapter.CustomViewHolder holder, int position, LibraryDTOs item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DialogAudioList dialog = adapter.dialog;
        dialog.playingIndex = position;
        adapter.notifyDataSetChanged();
        String title = holder.titleView.getText().toString();
        if (dialog.type == 1) {
            // the reciter's name is the dialog's title and its subtitle the reciter's image
            dialog.DialogPlayerPoPup(1, item.getUrlVoice(), title, dialog.title, dialog.subtitle, item.getSuraTxt(), item.isHasNoBasmalah());
        } else {
            // Type 2 passes the title twice and no image, text or basmalah flag.
            dialog.DialogPlayerPoPup(2, item.getUrlVoice(), title, title, null, null, false);
        }
    }
}
