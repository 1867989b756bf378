/*
 * Shared AndroidX Predicate that rejects every input; and, negate and or are passed to the
 * PredicateDefaults helpers with this instance as the receiver.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class AlwaysFalsePredicate implements Predicate {
    public static final AlwaysFalsePredicate INSTANCE = new AlwaysFalsePredicate();

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.$default$negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Any input, null included, yields false.
        return false;
    }
}
