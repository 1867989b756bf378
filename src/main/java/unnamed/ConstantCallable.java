/*
 * Callable that returns the object given at construction on every call, including null if null was
 * given.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable {
    public final Object value;

    public ConstantCallable(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object call() {
        return this.value;
    }
}
