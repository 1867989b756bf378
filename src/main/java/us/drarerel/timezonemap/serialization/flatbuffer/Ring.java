/*
 * FlatBuffers accessor over one Ring table. __assign and __init point a reusable instance at a
 * table offset in the buffer, and Vector walks a vector of such tables.
 */
package us.drarerel.timezonemap.serialization.flatbuffer;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One ring of a Polygon (the table at each entry of Polygon.rings), read in place from the
 * buffer.
 */
public final class Ring extends Table {
    /**
     * Returns this, so one Ring object can be reused for every entry in a loop.
     */
    public Ring __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public final static class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }
    }
}
