/*
 * Static helpers holding the default and, negate and or of androidx Predicate, each taking the
 * receiving predicate as its first argument. and builds an AndPredicate, while negate and or
 * return lambdas. or short-circuits, so other is not tested once the first predicate passes.
 */
package unnamed;

import androidx.core.util.Predicate;

import java.util.Objects;

/**
 * Default bodies of Predicate's and, negate and or. A null other predicate throws
 * NullPointerException at once.
 */
public final class PredicateDefaults {
    public static Predicate $default$and(Predicate predicate, Predicate other) {
        return new AndPredicate(predicate, Objects.requireNonNull(other));
    }

    public static Predicate $default$negate(Predicate predicate) {
        return obj -> !predicate.test(obj);
    }

    public static Predicate $default$or(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return obj -> predicate.test(obj) || other.test(obj);
    }
}
