/*
 * Predicate that accepts a value only when both wrapped predicates accept it. The and, negate and
 * or methods are delegated to shared default helpers, with this predicate as the base.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class AndPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public AndPredicate(Predicate predicate, Predicate predicate2) {
        this.first = predicate;
        this.second = predicate2;
    }

    public final boolean test(Object obj) {
        Predicate predicate = this.first;
        Predicate predicate2 = this.second;
        // && short-circuits: when first rejects obj, second is never called, so any side effects
        // of second happen only for values that first accepts.
        return predicate.test(obj) && predicate2.test(obj);
    }

    public Predicate and(Predicate predicate) {
        return PredicateDefaults.$default$and(this, predicate);
    }

    public Predicate negate() {
        return PredicateDefaults.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return PredicateDefaults.$default$or(this, predicate);
    }
}
