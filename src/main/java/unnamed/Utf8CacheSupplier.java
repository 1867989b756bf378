/*
 * Shared supplier whose get builds a new Utf8Old.Cache on every call instead of reusing one.
 */
package unnamed;

import com.google.flatbuffers.Utf8Old;

import java.util.function.Supplier;

public final class Utf8CacheSupplier implements Supplier {
    public static final Utf8CacheSupplier INSTANCE = new Utf8CacheSupplier();

    public final Object get() {
        return new Utf8Old.Cache();
    }
}
