/*
 * Tells a sliding weighted bandwidth average when to evict a sample: eviction is due once the
 * deque holds at least maxSamples entries, so with 10 it fires at size 10.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class SampleCountEvictionFunction implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long maxSamples;

    @Override // com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public final boolean shouldEvictSample(Deque deque) {
        long j = this.maxSamples;
        return deque.size() >= j;
    }

    public SampleCountEvictionFunction(long j) {
        this.maxSamples = j;
    }
}
