/*
 * Static forwarding helpers for Guava's Hasher. Each passes its arguments unchanged to the
 * same-named Hasher method and returns that method's result, typed as the wider PrimitiveSink. Any
 * validation or exceptions therefore come from the Hasher itself.
 */
package unnamed;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherDefaults {

    public static PrimitiveSink $default$putBoolean(Hasher hasher, boolean z) {
        return hasher.putBoolean(z);
    }

    public static PrimitiveSink $default$putByte(Hasher hasher, byte b) {
        return hasher.putByte(b);
    }

    public static PrimitiveSink $default$putBytes(Hasher hasher, ByteBuffer byteBuffer) {
        return hasher.putBytes(byteBuffer);
    }

    public static PrimitiveSink $default$putChar(Hasher hasher, char c2) {
        return hasher.putChar(c2);
    }

    public static PrimitiveSink $default$putDouble(Hasher hasher, double d) {
        return hasher.putDouble(d);
    }

    public static PrimitiveSink $default$putFloat(Hasher hasher, float f) {
        return hasher.putFloat(f);
    }

    public static PrimitiveSink $default$putInt(Hasher hasher, int i) {
        return hasher.putInt(i);
    }

    public static PrimitiveSink $default$putLong(Hasher hasher, long j) {
        return hasher.putLong(j);
    }

    public static PrimitiveSink $default$putShort(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    /**
     * Encodes the characters with the given charset before hashing, so the same text under
     * different charsets can hash differently.
     */
    public static PrimitiveSink $default$putString(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence, charset);
    }

    /**
     * Feeds each char as is, with no charset step, unlike putString.
     */
    public static PrimitiveSink $default$putUnencodedChars(Hasher hasher, CharSequence charSequence) {
        return hasher.putUnencodedChars(charSequence);
    }

    public static PrimitiveSink $default$putBytes(Hasher hasher, byte[] bArr) {
        return hasher.putBytes(bArr);
    }

    /**
     * Offset and length are forwarded unchanged; range checking is left to the Hasher.
     */
    public static PrimitiveSink $default$putBytes(Hasher hasher, byte[] bArr, int i, int i2) {
        return hasher.putBytes(bArr, i, i2);
    }
}
