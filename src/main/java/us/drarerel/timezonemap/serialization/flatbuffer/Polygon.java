/*
 * Builds and reads a FlatBuffers Polygon table whose single field is a vector of offsets to Ring
 * tables. When writing, build the rings vector before startPolygon or createPolygon, because a
 * table cannot be started while a vector is still open. When reading, start at getRootAsPolygon,
 * which follows the root offset stored at the buffer's position. Rings are then reached through an
 * offset lookup in the table's vtable.
 */
package us.drarerel.timezonemap.serialization.flatbuffer;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Polygon extends Table {
    public static void ValidateVersion() {
        // Referencing this runtime method ties the code to a matching FlatBuffers library version.
        Constants.FLATBUFFERS_1_12_0();
    }

    public static void addRings(FlatBufferBuilder builder, int rings) {
        // Field slot 0 with default 0. A zero offset equals the default and is not written unless
        // the builder forces defaults.
        builder.addOffset(0, rings, 0);
    }

    public static int createPolygon(FlatBufferBuilder builder, int rings) {
        builder.startTable(1);
        addRings(builder, rings);
        return endPolygon(builder);
    }

    public static int createRingsVector(FlatBufferBuilder builder, int[] entries) {
        builder.startVector(4, entries.length, 4);
        // The builder writes back to front, so entries are added in reverse to keep entries[0] as
        // element 0.
        for (int i = entries.length - 1; i >= 0; i--) builder.addOffset(entries[i]);
        return builder.endVector();
    }

    public static int endPolygon(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static Polygon getRootAsPolygon(ByteBuffer bb) {
        return getRootAsPolygon(bb, new Polygon());
    }

    public static Polygon getRootAsPolygon(ByteBuffer bb, Polygon obj) {
        // This changes the byte order of the caller's buffer as a side effect.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The first four bytes hold the root table's offset relative to the position. For example,
        // position 0 with a stored 12 gives a table at 12.
        return (obj.__assign(bb.getInt(bb.position()) + bb.position(), bb));
    }

    public static void startPolygon(FlatBufferBuilder builder) {
        builder.startTable(1);
    }

    public static void startRingsVector(FlatBufferBuilder builder, int numElems) {
        builder.startVector(4, numElems, 4);
    }

    public Polygon __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public Ring rings(int j) {
        return rings(new Ring(), j);
    }

    public Ring rings(Ring obj, int j) {
        // 4 is the vtable entry for field 0, after the 4-byte vtable header. A result of 0 means
        // the rings field is absent.
        int o = __offset(4);
        // Each element is a 4-byte offset, so element j is at the vector start plus j*4, and
        // __indirect follows it to the Ring.
        return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null;
    }

    public int ringsLength() {
        int o = __offset(4);
        // An absent vector reads as length 0.
        return o != 0 ? __vector_len(o) : 0;
    }

    public Ring.Vector ringsVector() {
        return ringsVector(new Ring.Vector());
    }

    public Ring.Vector ringsVector(Ring.Vector obj) {
        int o = __offset(4);
        // This returns null rather than an empty vector when the field is absent.
        return o != 0 ? obj.__assign(__vector(o), 4, bb) : null;
    }

    public final static class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public Polygon get(int j) {
            return get(new Polygon(), j);
        }

        public Polygon get(Polygon obj, int j) {
            // Elements hold offsets rather than inline tables, so each is resolved through
            // __indirect.
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }
}
