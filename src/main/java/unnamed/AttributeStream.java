/*
 * Base type for per-vertex attribute storage. The static factory picks a concrete stream from the
 * element type code that VertexDescription records for a semantics, sizes it for vertices times
 * component count, and fills it with the semantics' default value. Subclasses supply indexed reads
 * and writes, range copies and moves, comparison and merging.
 */
package unnamed;

import com.esri.core.geometry.AttributeStreamOfInt32;
import com.esri.core.geometry.GeometryException;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.VertexDescription;

public abstract class AttributeStream {
    public boolean m_bLockedInSize = false;
    public boolean m_bReadonly = false;

    public static AttributeStream create(int semantics, int initialSize) {
        AttributeStream attrStream = null;
        int componentCount = VertexDescription.getComponentCount(semantics);
        // This type code selects the storage class in the switch below. Codes 0 to 5 are handled,
        // and any other code throws GeometryException.
        int type = VertexDescription.k[semantics];
        // This counts elements, not vertices: for example, 10 vertices of a 2-component semantics
        // give 20 slots.
        int totalCount = initialSize * componentCount;
        double defaultValue = VertexDescription.getDefaultValue(semantics);
        switch (type) {
            case 0:
                attrStream = new FloatAttributeStream(totalCount, (float) defaultValue);
                break;
            case 1:
                attrStream = new DoubleArrayList(totalCount, defaultValue);
                break;
            case 2:
                attrStream = new AttributeStreamOfInt32(totalCount, (int) defaultValue);
                break;
            case 3:
                attrStream = new LongAttributeStream(totalCount, (long) defaultValue);
                break;
            case 4:
                // The double default is narrowed to int first and then to byte; the short case
                // below works the same way.
                attrStream = new ByteArrayList(totalCount, (byte) ((int) defaultValue));
                break;
            case 5:
                attrStream = new ShortAttributeStream(totalCount, (short) ((int) defaultValue));
                break;
            default:
                throw new GeometryException("Internal Error");
        }
        return attrStream;
    }

    public abstract void assignAt(int attributeIndex, int dstIndex, int srcIndex);

    public abstract int compareAt(int attributeIndex, int index0, int index1);

    public abstract void copyRange(int attributeIndex, AttributeStream srcAttrs, int srcIndex, int dstIndex, boolean isPathOrArea, int vertexCount, int pathIndexIncrement);

    public abstract AttributeStream createSubStream(int newSize);

    public abstract void clearValue(int i);

    public abstract long getByteSize();

    public abstract double getDouble(int i);

    public abstract int getPointCount();

    public abstract int getRowCount();

    public abstract void setPoint(int attributeIndex, Point point, int dstIndex, int srcIndex);

    public abstract void setScalar(int attributeIndex, double val);

    public abstract void setInt(int attributeIndex, int val);

    public abstract boolean mergeFrom(AttributeStream otherStream, int t, int h);

    /**
     * true calls resetValue(0) and false calls clearValue(0). Both act only on index 0, and each
     * subclass defines what that does.
     */
    public void setLocked(boolean val) {
        if (val) {
            resetValue(0);
        } else {
            clearValue(0);
        }
    }

    public abstract void moveRange(int srcIndex, int dstIndex, int count);

    public abstract void resetValue(int i);

    public abstract void setDoubleRange(int attributeIndex, double value, int startIndex, int endIndex);

    public abstract void writeDouble(int i, double d);
}
