package unnamed;

import com.bumptech.glide.load.engine.prefill.PreFillType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the count for each prefill type, the list of types and the sum of all counts.
 */
public final class PreFillTotals {

    public final Map<PreFillType, Integer> sizes;
    public final List<PreFillType> keys;

    public int currentIndex;
    public int totalSize;

    public PreFillTotals(Map<PreFillType, Integer> sizes) {
        this.sizes = sizes;
        // The keys are copied into a list. totalSize sums all counts, e.g. {A:2, B:3} gives 5. A
        // null count would throw on unboxing.
        this.keys = new ArrayList<>(this.sizes.keySet());
        for (Integer value : this.sizes.values()) {
            totalSize += value;
        }
    }
}
