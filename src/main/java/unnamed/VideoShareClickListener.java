/*
 * Click listener for one row of the sub-video list: it picks the video's name in the app's
 * language and hands that name and the link, joined by a newline, to LoadingRequest.shareTet.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.SubVideoActivity;
import com.lorvirio.android.muminun.DTO.VideoSerDTOs;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Shares the video's name, as the list shows it, and its link.
 */
public class VideoShareClickListener implements View.OnClickListener {
    public final SubVideoActivity.SubVideoAdapter adapter;
    public final VideoSerDTOs video;

    public VideoShareClickListener(SubVideoActivity.SubVideoAdapter adapter, VideoSerDTOs video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a SubVideoActivity, or this cast throws
        // ClassCastException.
        SubVideoActivity activity = (SubVideoActivity) adapter.context;
        String name = video.getNameEn();
        // The Arabic name wins only when the language is "ar", in any letter case, and only when
        // that name is set.
        if (activity.sessionApp.getLang().equalsIgnoreCase("ar") && video.getNameAr() != null) {
            name = video.getNameAr();
        }
        LoadingRequest.shareTet(name + "\n" + video.getLink(), activity);
    }
}
