/*
 * Asks the recycler's current adapter for the view type of each position. With no adapter
 * attached, every position takes one column.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvirio.android.muminun.Common.ExamActivity;

/**
 * Two columns of exams; an ad row (view type 3) spans both.
 */
public class ExamSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ExamActivity activity;

    public ExamSpanSizeLookup(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        if (activity.recyclerView.getAdapter() != null && activity.recyclerView.getAdapter().getItemViewType(position) == 3) {
            // The value 2 equals the column count, so an ad row fills the full width.
            return 2;
        }
        return 1;
    }
}
