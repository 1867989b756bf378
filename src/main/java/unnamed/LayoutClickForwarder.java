package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.AdManager;

/**
 * Replays a click on the layout (or button) so that its own click handling runs.
 */
public class LayoutClickForwarder implements View.OnClickListener {

    public final View layout;

    /**
     * The AdManager argument is not kept. Only the layout is used.
     */
    public LayoutClickForwarder(AdManager adManager, View layout) {
        this.layout = layout;
    }
    @Override
    public void onClick(View v) {
        layout.performClick();
    }
}
