package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvirio.android.muminun.AdManager;

/**
 * Replays a click on the layout so that its own click handling runs.
 */
public class LayoutClickForwarder implements View.OnClickListener {

    public final LinearLayout layout;

    /**
     * The AdManager argument is not kept. Only the layout is used.
     */
    public LayoutClickForwarder(AdManager adManager, LinearLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onClick(View v) {
        layout.performClick();
    }
}
