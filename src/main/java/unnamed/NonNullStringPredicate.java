/*
 * Singleton predicate that accepts any non-null String and rejects null; a non-String argument
 * throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

public final class NonNullStringPredicate implements Predicate {
    public static final NonNullStringPredicate INSTANCE = new NonNullStringPredicate();

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return ((String) obj) != null;
    }
}
