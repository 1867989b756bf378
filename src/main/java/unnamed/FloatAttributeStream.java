/*
 * Stores one float per slot in a growable array, where m_count is the number of leading slots in
 * use and m_data.length is the capacity. Values are narrowed to float on write and widened to
 * double on read. The inherited m_bReadonly flag blocks edits, and m_bLockedInSize blocks
 * resizing. resetValue and writeDouble share one growth rule, and setPoint, setDoubleRange and
 * copyRange each shift the tail with System.arraycopy to open a gap before filling it.
 */
package unnamed;

import com.esri.core.geometry.GeometryException;
import com.esri.core.geometry.NumberUtils;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SizeOf;
import com.esri.core.geometry.VertexDescription;

public final class FloatAttributeStream extends AttributeStream {
  public float[] m_data = null;
  public int m_count;

  /**
   * Capacity is at least 2, so a count of 0 or 1 still allocates two slots, and only the first
   * count of them receive value.
   */
  public FloatAttributeStream(int count, float value) {
    m_data = new float[count >= 2 ? count : 2];
    m_count = count;
    for (int i = 0; i < count; i++)
      m_data[i] = value;
  }

  /**
   * Folds m_data[i] for i from vertexAttributeID up to the smaller of d2 and m_count into a
   * running int, seeded with pointIndex, through NumberUtils.c.
   */
  @Override
  public int compareAt(int pointIndex, int vertexAttributeID, int d2) {
    int result = pointIndex;
    int iend = m_count;
    for (int i = vertexAttributeID; i < iend && i < d2; i++) {
      result = NumberUtils.c(result, m_data[i]);
    }
    return result;
  }

  /**
   * Returns true only when src_attr is a FloatAttributeStream and every slot from
   * vertexAttributeID below min(d2, m_count) matches exactly. A NaN slot never matches, because !=
   * treats NaN as unequal.
   */
  @Override
  public boolean mergeFrom(AttributeStream src_attr, int vertexAttributeID, int d2) {
    if (src_attr == null)
      return false;
    if (!(src_attr instanceof FloatAttributeStream))
      return false;
    FloatAttributeStream attr_int32 = (FloatAttributeStream) src_attr;
    int this_size = m_count;
    int o_size = attr_int32.m_count;
    if (d2 > this_size || (d2 > o_size && this_size != o_size))
      return false;
    int iend = this_size < d2 ? this_size : d2;
    for (int i = vertexAttributeID; i < iend; i++) {
      if (m_data[i] != attr_int32.m_data[i])
        return false;
    }
    return true;
  }

  /**
   * Copies the slots starting at srcIndex+dstIndex down to dstIndex, then lowers m_count by
   * srcIndex. For example, dstIndex 2, srcIndex 3 and count 10 move slots 5..9 to 2..6 and reduce
   * m_count by 3.
   */
  @Override
  public void assignAt(int dstIndex, int srcIndex, int count) {
    if (m_bReadonly)
      throw new GeometryException("invalid_call");

    int cka = srcIndex + dstIndex;
    if (cka > m_count)
      throw new GeometryException("invalid_call");

    System.arraycopy(m_data, cka, m_data, dstIndex, count - cka);
    m_count -= srcIndex;
  }

  @Override
  public long getByteSize() {
    // The array size from SizeOf plus a fixed 24 bytes.
    return SizeOf.sizeOfFloatArray(m_data.length) + 3 * 8;
  }

  @Override
  public void setPoint(int vertexAttributeID, Point p, int d2, int partIndex) {
    if (m_bReadonly)
      throw new GeometryException("invalid_call");

    int vd_count = VertexDescription.getComponentCount(d2);
    // Shifts the slots from vertexAttributeID up to partIndex right by the attribute's component
    // count to open a gap. The array must already hold partIndex + vd_count slots, or arraycopy
    // throws.
    System.arraycopy(m_data, vertexAttributeID, m_data, vertexAttributeID + vd_count, partIndex - vertexAttributeID);
    for (int i = 0; i < vd_count; i++) {
      float v = (float) p.getAttributeAsDbl(d2, i);
      m_data[vertexAttributeID + i] = v;
    }
  }

  @Override
  public void setDoubleRange(int vertexAttributeID, double value, int d2, int partIndex) {
    if (m_bReadonly)
      throw new GeometryException("invalid_call");

    // Opens a gap of d2 slots the same way setPoint does, then fills every slot in it with value
    // cast to float.
    System.arraycopy(m_data, vertexAttributeID, m_data, vertexAttributeID + d2, partIndex - vertexAttributeID);
    for (int i = 0; i < d2; i++) {
      float v = (float) value;
      m_data[vertexAttributeID + i] = v;
    }
  }

  @Override
  public void copyRange(int dstIndex, AttributeStream srcStream, int srcIndex, int count, boolean d2,
      int partIndex, int extraCount) {
    if (m_bReadonly)
      throw new GeometryException("invalid_call");

    // Unless d2 is true, partIndex is a group size that must be positive and divide count.
    if (!d2 && (partIndex < 1 || (count % partIndex) != 0))
      throw new IllegalArgumentException();

    System.arraycopy(m_data, dstIndex, m_data, dstIndex + count, extraCount - dstIndex);

    // Any other stream type makes this cast throw ClassCastException.
    FloatAttributeStream int_stream = ((FloatAttributeStream) srcStream);
    int src_index1 = srcIndex;
    // When both streams share one array and the source lies after the destination, the shift above
    // has moved the source up by count, so the read index follows it.
    if (m_data == int_stream.m_data && dstIndex < srcIndex)
      src_index1 += count;

    if (!d2) {
      int offsetKeys = count - partIndex;
      // Copies whole groups in reverse order: with count 6 and partIndex 2, source slots 4-5, 2-3
      // and 0-1 land in destination slots 0-1, 2-3 and 4-5.
      for (int i = 0; i < count; i += partIndex, offsetKeys -= partIndex) {
        for (int j = 0; j < partIndex; j++)
          m_data[dstIndex + i + j] = int_stream.m_data[src_index1 + offsetKeys + j];
      }
    } else {
      System.arraycopy(int_stream.m_data, src_index1, m_data, dstIndex, count);
    }
  }

  @Override
  public double getDouble(int i) {
    return (double) m_data[i];
  }

  @Override
  public void resetValue(int count) {
    if (m_bLockedInSize)
      throw new GeometryException(
          "invalid call. Attribute Stream is locked and cannot be resized.");

    if (count <= m_count) {
      // When shrinking, the array is trimmed to exactly count only if 5*count/4 is below the
      // capacity: count 8 with capacity 20 (threshold 10) trims to 8, while capacity 10 is kept.
      int threshold = 5 * count / 4;
      if (threshold < m_data.length) {
        float[] newArray = new float[count];
        System.arraycopy(m_data, 0, newArray, 0, count);
        m_data = newArray;
      }
      m_count = count;
    } else {
      if (count > m_data.length) {
        // When growing past capacity, the new size is double a count below 64 or a quarter more
        // otherwise, with a floor of 4: count 40 gives 80 and count 100 gives 125. Slots between
        // the old and new count are not cleared.
        int threshold = count < 64 ? 2 * count : (5 * count / 4);
        threshold = Math.max(threshold, 4);
        float[] newArray = new float[threshold];
        System.arraycopy(m_data, 0, newArray, 0, m_count);
        m_data = newArray;
      }
      m_count = count;
    }
  }

  @Override
  public void writeDouble(int index, double v) {
    if (m_bLockedInSize)
      throw new GeometryException(
          "invalid call. Attribute Stream is locked and cannot be resized.");

    // Uses the same resize rules as resetValue, but growing also fills slots from the old m_count
    // up to index with v.
    if (index > m_count) {
      if (index > m_data.length) {
        int threshold = index < 64 ? 2 * index : (5 * index / 4);
        threshold = Math.max(threshold, 4);
        float[] newArray = new float[threshold];
        System.arraycopy(m_data, 0, newArray, 0, m_count);
        m_data = newArray;
      }
      for (int i = m_count; i < index; i++)
        m_data[i] = (float) v;
      m_count = index;
    } else {
      int threshold = 5 * index / 4;
      if (threshold < m_data.length) {
        float[] newArray = new float[index];
        System.arraycopy(m_data, 0, newArray, 0, index);
        m_data = newArray;
      }
      m_count = index;
    }
  }

  @Override
  public void clearValue(int count) {
    // Reallocates through resetValue only when count exceeds the capacity. Otherwise it just sets
    // m_count and keeps the old contents of the exposed slots.
    if (m_data == null || count > m_data.length)
      resetValue(count);
    if (m_bLockedInSize)
      throw new GeometryException(
          "invalid call. Attribute Stream is locked and cannot be resized.");

    m_count = count;
  }

  @Override
  public AttributeStream createSubStream(int subStreamCount) {
    if (subStreamCount >= m_count)
      subStreamCount = m_count;

    float[] newData = new float[subStreamCount];
    System.arraycopy(m_data, 0, newData, 0, subStreamCount);
    m_data = newData;
    m_count = subStreamCount;
    return this;
  }

  @Override
  public void moveRange(int dstIndex, int srcIndex, int partIndex) {
    if (m_bReadonly)
      throw new GeometryException("invalid_call");

    // partIndex must be positive and divide srcIndex.
    if (partIndex < 1 || (srcIndex % partIndex) != 0)
      throw new GeometryException("invalid_call");

    // Reverses the order of partIndex-sized groups within srcIndex slots from dstIndex by swapping
    // from both ends, so pairs A B C become C B A.
    for (int i = 0, offsetKeys = srcIndex - partIndex; i < srcIndex / 2; i += partIndex, offsetKeys -= partIndex) {
      for (int j = 0; j < partIndex; j++) {
        float swap_tmp = m_data[dstIndex + i + j];
        m_data[dstIndex + i + j] = m_data[dstIndex + offsetKeys + j];
        m_data[dstIndex + offsetKeys + j] = swap_tmp;
      }
    }
  }

  @Override
  public int getRowCount() {
    return 0;
  }

  @Override
  public int getPointCount() {
    return m_count;
  }

  /**
   * Writes a single slot with no check against m_count. A readonly stream throws a plain
   * RuntimeException here, not a GeometryException.
   */
  @Override
  public void setScalar(int pointIndex, double v) {
    float f = (float) v;
    if (m_bReadonly) {
      throw new RuntimeException("invalid_call");
    }
    m_data[pointIndex] = f;
  }

  @Override
  public void setInt(int pointIndex, int v) {
    // An int beyond 2^24 in magnitude may lose precision when cast to float.
    float f = (float) v;
    if (m_bReadonly) {
      throw new RuntimeException("invalid_call");
    }
    m_data[pointIndex] = f;
  }
}
