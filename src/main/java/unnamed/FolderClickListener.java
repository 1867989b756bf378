/*
 * Starts SubVideoActivity for the clicked folder and then finishes the hosting
 * VideoSubFolderActivity. The title extra is read from the holder's on-screen text, not from the
 * DTO.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvirio.android.muminun.Common.SubVideoActivity;
import com.lorvirio.android.muminun.Common.VideoSubFolderActivity;
import com.lorvirio.android.muminun.DTO.VideoDTOs;
import com.safedk.android.utils.Logger;

/**
 * Opens the videos of a sub-folder: its id is the MainType, the folder's Type is kept so that
 * CanBack 2 returns to this sub-folder list, and the list itself is closed.
 */
public class FolderClickListener implements View.OnClickListener {
    public final VideoSubFolderActivity.LiveAdapter adapter;
    public final VideoDTOs videoDto;
    public final VideoSubFolderActivity.LiveAdapter.MyViewHolder holder;

    public FolderClickListener(VideoSubFolderActivity.LiveAdapter adapter, VideoDTOs videoDto, VideoSubFolderActivity.LiveAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.videoDto = videoDto;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is cast to VideoSubFolderActivity, so this listener works only in
        // an adapter built with that activity. Any other context throws ClassCastException.
        VideoSubFolderActivity activity = (VideoSubFolderActivity) adapter.context;
        Intent intent = new Intent(adapter.context, SubVideoActivity.class);
        intent.putExtra("MainType", videoDto.getId());
        intent.putExtra("Type", activity.type);
        // The title comes from the holder's TextView, so it is the text the row showed when it was
        // clicked.
        intent.putExtra("Title", holder.title.getText().toString());
        intent.putExtra("CanBack", 2);
        startActivityWithLogging(adapter.context, intent);
        // finish is called after startActivity, so the list closes only once the next screen has
        // been requested.
        activity.finish();
    }

    /**
     * Logs the call first, returns on a null intent, and otherwise starts it with the given
     * context. It is static and public, so it can be called with any context.
     */
    public static void startActivityWithLogging(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
