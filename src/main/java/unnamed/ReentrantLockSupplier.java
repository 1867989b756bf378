/*
 * Supplies a newly built ReentrantLock on every get call, so locks are never shared through this
 * supplier.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.util.concurrent.locks.ReentrantLock;

public final class ReentrantLockSupplier implements Supplier {
    public static final ReentrantLockSupplier INSTANCE = new ReentrantLockSupplier();

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // false selects non-fair lock ordering.
        return new ReentrantLock(false);
    }
}
