/*
 * Each row's listener keeps that row's VideoSerDTOs; on tap a null or empty link does nothing, and
 * any other link goes with the adapter's context to the activity's openWebPage.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.SubVideoActivity;
import com.lorvirio.android.muminun.DTO.VideoSerDTOs;

/**
 * Opens the video's link in whatever app views it.
 */
public class SubVideoItemClickListener implements View.OnClickListener {
    public final SubVideoActivity.SubVideoAdapter adapter;
    public final VideoSerDTOs video;

    public SubVideoItemClickListener(SubVideoActivity.SubVideoAdapter adapter, VideoSerDTOs video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // adapter.context must be the SubVideoActivity itself; the cast below throws otherwise.
        if (video.getLink() != null && !video.getLink().equals("")) {
            ((SubVideoActivity) adapter.context).openWebPage(video.getLink(), adapter.context);
        }
    }
}
