/*
 * Applies a raw Guava Predicate to any object, passing it unchecked to apply.
 */
package unnamed;

import com.google.common.base.Predicate;

public final class PredicateHelper {
    public static boolean applyPredicate(Predicate predicate, Object obj) {
        return predicate.apply(obj);
    }
}
