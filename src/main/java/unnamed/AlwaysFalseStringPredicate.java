/*
 * Predicate that rejects every input. The shared INSTANCE2 is enough because it holds no state,
 * and and, negate and or build composite predicates through PredicateDefaults.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class AlwaysFalseStringPredicate implements Predicate {

    public static final AlwaysFalseStringPredicate INSTANCE2 = new AlwaysFalseStringPredicate();

    /**
     * Composition is forwarded to PredicateDefaults with this predicate as the receiver, so
     * combining it behaves like a predicate that is always false.
     */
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
        // A non-String argument fails this cast with ClassCastException before false can be
        // returned.
        String str = (String) obj;
        return false;
    }
}
