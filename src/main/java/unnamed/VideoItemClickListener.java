/*
 * Click handler for a video entry, with a mode set by the constructor used. In ad mode it opens
 * the ad video's link, and it may finish the hosting activity. In list mode it opens a follow-up
 * screen chosen by the video's id and passes the id and the shown title as extras. Activity starts
 * go through a helper that writes a log line first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Common.SubVideoActivity;
import com.lorvirio.android.muminun.Common.VideoActivity;
import com.lorvirio.android.muminun.Common.VideoSubFolderActivity;
import com.lorvirio.android.muminun.DTO.VideoDTOs;
import com.lorvirio.android.muminun.DTO.VideoSerDTOs;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.safedk.android.utils.Logger;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoActivity.LiveAdapter adapter;
    public final VideoDTOs videoDto;
    public final VideoActivity.LiveAdapter.MyViewHolder holder;

    public VideoItemClickListener(VideoActivity.LiveAdapter adapter, VideoDTOs videoDto, VideoActivity.LiveAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.videoDto = videoDto;
        this.holder = holder;
    }

    /**
     * Set only by the ad-mode constructor; the list-mode constructor leaves them null, and a null
     * adVideo is what sends onClick down the list path.
     */
    public AdManager manager;
    public Context context;
    public VideoSerDTOs adVideo;

    /**
     * The video card an alarm-page ad shows: a click opens the video's link, and the alarm page
     * closes after it as for the other ad clicks there.
     */
    public VideoItemClickListener(AdManager manager, Context context, VideoSerDTOs adVideo) {
        // The list-mode fields are null here; onClick returns before it reads them, because
        // adVideo is set.
        this.adapter = null;
        this.videoDto = null;
        this.holder = null;
        this.manager = manager;
        this.context = context;
        this.adVideo = adVideo;
    }

    @Override
    public void onClick(View view) {
        if (adVideo != null) {
            LoadingRequest.openWebPage(adVideo.getLink(), context);
            // The cast expects the context given to the ad-mode constructor to be an Activity.
            if (manager.finishOnAdClick) {
                ((Activity) context).finish();
            }
            return;
        }
        // Ids 2 and 9 open VideoSubFolderActivity and finish the current screen; any other id
        // opens SubVideoActivity and leaves the current screen open.
        if (videoDto.getId() != 2 && videoDto.getId() != 9) {

            Intent intent = new Intent(adapter.context, SubVideoActivity.class);
            // MainType and Type both carry the same id, and CanBack = 1 is sent only on this path.
            intent.putExtra("MainType", videoDto.getId());
            intent.putExtra("Type", videoDto.getId());
            intent.putExtra("Title", holder.titleView.getText().toString());
            intent.putExtra("CanBack",1);
            startActivityWithLogging(adapter.context, intent);
        } else {

            Intent intent = new Intent(adapter.context, VideoSubFolderActivity.class);
            intent.putExtra("Type", videoDto.getId());
            intent.putExtra("Title", holder.titleView.getText().toString());
            startActivityWithLogging(adapter.context, intent);
            ((VideoActivity) adapter.context).finish();
        }
    }

    /**
     * Writes a fixed log line first, even for a null intent, and then starts the activity only if
     * the intent is not null.
     */
    public static void startActivityWithLogging(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
