/*
 * Predicate that accepts an object only when it is an instance of the stored class and the
 * delegate accepts it after casting; and, or and negate defer to PredicateDefaults.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class ClassFilterPredicate implements Predicate {
    public final Class clazz;
    public final Predicate delegate;

    public ClassFilterPredicate(Class cls, Predicate predicate) {
        this.clazz = cls;
        this.delegate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        Class cls = this.clazz;
        Predicate predicate = this.delegate;
        // Short-circuits, so the delegate never sees objects of other types, and null fails
        // isInstance.
        return cls.isInstance(obj) && predicate.test(cls.cast(obj));
    }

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
}
