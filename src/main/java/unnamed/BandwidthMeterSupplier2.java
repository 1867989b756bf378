/*
 * A Guava Supplier whose get() returns the BandwidthMeter passed to the constructor, the same
 * instance on every call.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

public final class BandwidthMeterSupplier2 implements Supplier {
    public final BandwidthMeter bandwidthMeter;

    @Override
    public final Object get() {
        return bandwidthMeter;
    }

    public BandwidthMeterSupplier2(BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
}
