/*
 * Reads and writes an 8-byte FlatBuffers struct holding two floats, latitude at offset 0 and
 * longitude at offset 4. createPoint writes one into a builder, while instances and the nested
 * Vector read one in place from a ByteBuffer position.
 */
package us.drarerel.timezonemap.serialization.flatbuffer;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

public final class Point extends Struct {
    public static int createPoint(FlatBufferBuilder builder, float latitude, float longitude) {
        // This aligns to 4 bytes and reserves 8. The builder writes back to front, so longitude
        // goes in first and ends up at offset 4, after latitude.
        builder.prep(4, 8);
        builder.putFloat(longitude);
        builder.putFloat(latitude);
        return builder.offset();
    }

    public Point __assign(int i, ByteBuffer byteBuffer) {
        __init(i, byteBuffer);
        return this;
    }

    public void __init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    public float latitude() {
        return bb.getFloat(bb_pos + 0);
    }

    public float longitude() {
        return bb.getFloat(bb_pos + 4);
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int vector, int i, ByteBuffer byteBuffer) {
            __reset(vector, i, byteBuffer);
            return this;
        }

        public Point get(int i) {
            return get(new Point(), i);
        }

        public Point get(Point point, int i) {
            // Structs sit inline in the vector, so the element position is used directly with no
            // offset to follow.
            return point.__assign(__element(i), bb);
        }
    }
}
