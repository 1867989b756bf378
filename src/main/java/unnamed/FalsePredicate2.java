/*
 * Predicate singleton that rejects every input; its combinators delegate to shared default
 * helpers, passing itself.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class FalsePredicate2 implements Predicate {

    public static final FalsePredicate2 INSTANCE = new FalsePredicate2();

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
        // A non-null argument that is not a Uri makes this cast throw ClassCastException instead
        // of returning false; null passes the cast.
        Uri uri = (Uri) obj;
        return false;
    }
}
