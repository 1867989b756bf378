/*
 * Tests whether a value equals a string fixed at construction; and, negate and or are delegated to
 * PredicateDefaults.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class StringEqualsPredicate implements Predicate {
    public final String expected;

    public StringEqualsPredicate(String str) {
        this.expected = str;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // The value is cast to String first, so a non-string throws ClassCastException. A null
        // value gives false, but a null expected string throws NullPointerException.
        return expected.equals((String) obj);
    }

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
}
