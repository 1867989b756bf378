/*
 * Sorts a range of an index stream by the value the ValueProvider gives each index. Values are
 * spread over up to 65536 equal-width buckets between the range's minimum and maximum, indices are
 * regrouped by bucket, and each non-empty bucket is then sorted by the provider. The two streams
 * and the min, max and step fields are instance state that each call overwrites.
 */
package unnamed;

import com.esri.core.geometry.AttributeStreamOfInt32;

public final class GeometrySortHelper {
  public AttributeStreamOfInt32 m_valueStream;
  public AttributeStreamOfInt32 m_indexStream;
  public double m_valueMin;
  public double m_valueMax;
  public double m_step;

  public GeometrySortHelper() {
    m_valueStream = new AttributeStreamOfInt32(0);
    m_indexStream = new AttributeStreamOfInt32(0);
    m_valueMin = 1.0D;
    m_valueMax = -1.0D;
    m_step = Double.NaN;
  }

  /**
   * Bucket-sorts the index range by value; small or degenerate ranges and failures
   * fall back to the provider's own sort.
   */
  public void sortRange(AttributeStreamOfInt32 indices, int fromIndex, int toIndex,
      ValueProvider vp) {
    int itemCount = toIndex - fromIndex;
    // Ranges under 32 items go straight to the provider's sort, and so do ranges whose values are
    // all equal, since no step can be formed from them.
    if (itemCount < 32) {
      vp.sort(fromIndex, toIndex, indices);
    } else {
      boolean performInsertionSort = true;
      double minValue = Double.POSITIVE_INFINITY;
      double maxValue = Double.NEGATIVE_INFINITY;

      try {
        for (int j = fromIndex; j < toIndex; ++j) {
          double value = vp.getValue(indices.a[j]);
          if (value < minValue) {
            minValue = value;
          }

          if (value > maxValue) {
            maxValue = value;
          }
        }

        if (itemCount >= 2 && maxValue != minValue) {
          // There is one bucket per item, capped at 65536, and the step divides the span by
          // bucketCount - 1 so the maximum lands in the last bucket. With 64 values from 0 to 10,
          // the step is 10/63 and the value 10 gives bucket 63.
          int m_bucketCount = Math.min(65536, itemCount);
          m_valueStream.C(m_bucketCount);
          m_valueStream.l(m_bucketCount);
          AttributeStreamOfInt32 stream = m_valueStream;
          stream.F(0.0D, 0, stream.G());
          m_valueMin = minValue;
          m_valueMax = maxValue;
          m_indexStream.l(itemCount);
          minValue = maxValue - minValue;
          double divisor = (double) (m_bucketCount - 1);
          m_step = minValue / divisor;
          performInsertionSort = false;
        }

        if (!performInsertionSort) {
          for (int j = fromIndex; j < toIndex; ++j) {
            int value1 = indices.a[j];
            double data0 = (vp.getValue(value1) - m_valueMin) / m_step;
            int bucketIndex = (int) data0;
            int tmp = this.m_valueStream.a[bucketIndex] + 1;
            this.m_valueStream.D(bucketIndex, tmp);
            this.m_indexStream.I(j - fromIndex, value1);
          }

          // With bucket counts 3, 0 and 2, the values handed out for buckets 0, 1 and 2 are 0, 3
          // and 3, which is each bucket's first slot in the range.
          int startValue = m_valueStream.a[0];
          m_valueStream.D(0, 0);
          int count = m_valueStream.G();
          for (int i = 1; i < count; ++i) {
            int tmp = m_valueStream.a[i];
            m_valueStream.D(i, startValue);
            startValue += tmp;
          }

          for (int j = fromIndex; j < toIndex; ++j) {
            int value = m_indexStream.a[j - fromIndex];
            // The bucket is recomputed from getValue, so the provider must return the same value
            // for an index in every pass.
            int bucketIndex = (int) ((vp.getValue(value) - m_valueMin) / m_step);
            int firstIndex1 = m_valueStream.a[bucketIndex];
            int secondIndex1 = firstIndex1 + 1;
            indices.D(fromIndex + firstIndex1, value);
            m_valueStream.D(bucketIndex, secondIndex1);
          }
        }
      } catch (Exception exception) {
        // Any exception abandons the bucket pass, and the provider's sort then handles the whole
        // range.
        performInsertionSort = true;
        m_valueStream.l(0);
        m_indexStream.l(0);
      }

      if (performInsertionSort) {
        vp.sort(fromIndex, toIndex, indices);
      } else {
        int start = 0;
        int i = 0;

        int size = m_valueStream.G();
        while (i < size) {
          int end = m_valueStream.a[i];
          if (end > start) {
            // Each entry read here serves as its bucket's end offset, and empty buckets, where end
            // equals start, are skipped.
            vp.sort(fromIndex + start, fromIndex + end, indices);
          }

          ++i;
          start = end;
        }

        size = m_valueStream.G();
        if (size > 100) {
          m_valueStream.l(0);
          m_indexStream.l(0);
        }

      }
    }
  }
}
