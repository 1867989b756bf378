/*
 * Singleton predicate that rejects every input. test casts the argument to String before returning
 * false, so a non-String argument throws ClassCastException. and, negate and or delegate to the
 * PredicateDefaults helpers.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class FalsePredicate implements Predicate {
    public static final FalsePredicate INSTANCE = new FalsePredicate();

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.$default$and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateDefaults.$default$negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.$default$or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        String str = (String) obj;
        return false;
    }
}
