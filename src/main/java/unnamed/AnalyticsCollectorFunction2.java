/*
 * Function that maps any input to the same AnalyticsCollector given at construction, so one fixed
 * collector can be supplied wherever a one-argument Function is expected.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.common.base.Function;

public final class AnalyticsCollectorFunction2 implements Function {
    public final AnalyticsCollector collector;

    public AnalyticsCollectorFunction2(AnalyticsCollector analyticsCollector) {
        this.collector = analyticsCollector;
    }

    // the clock argument is ignored
    @Override
    public final Object apply(Object obj) {
        return this.collector;
    }
}
