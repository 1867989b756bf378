/*
 * Predicate that accepts a URI when the held UriMatcher matches it to any code.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriMatchPredicate  implements Predicate {
    public final UriMatcher uriMatcher;

    public UriMatchPredicate(UriMatcher uriMatcher) {
        this.uriMatcher = uriMatcher;
    }

    @Override
    public final boolean test(Object obj) {
        // UriMatcher returns -1 (NO_MATCH) when nothing matches. An input that is not a Uri throws
        // ClassCastException.
        return this.uriMatcher.match((Uri) obj) != -1;
    }

    /**
     * and, negate and or each delegate to default helpers that receive this instance.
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
}
