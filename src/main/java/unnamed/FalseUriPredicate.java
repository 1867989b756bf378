/*
 * Predicate whose test casts its argument to Uri and returns false for every Uri or null, so a
 * non-Uri argument throws on the cast. One shared instance sits in falsePredicate, and and, negate
 * and or defer to PredicateDefaults.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class FalseUriPredicate implements Predicate {
   public static final FalseUriPredicate falsePredicate = new FalseUriPredicate();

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
   public final boolean test(Object value) {
      Uri uri = (Uri)value;
      return false;
   }
}
