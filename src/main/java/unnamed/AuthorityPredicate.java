/*
 * Predicate that matches a Uri whose authority equals the stored string. The and, or and negate
 * combinators are built by shared default helpers.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class AuthorityPredicate implements Predicate {
    public final String authority;

    public AuthorityPredicate(String str) {
        this.authority = str;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.$default$and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return this.authority.equals(((Uri) obj).getAuthority());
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
