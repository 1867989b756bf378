/*
 * Guava Function that ignores its input and returns the analytics collector captured at
 * construction, for any argument.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.common.base.Function;

public final class AnalyticsCollectorFunction implements Function {
  public final AnalyticsCollector collector;

  public AnalyticsCollectorFunction(AnalyticsCollector collector) {
    this.collector = collector;
  }

  @Override public final Object apply(Object input) {
    return this.collector;
  }
}
