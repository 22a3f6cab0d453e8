/*
 * Helpers that rethrow a Throwable unchanged when it matches a type, so callers can let unchecked
 * errors pass through and wrap checked ones.
 */
package unnamed;

import javax.annotation.Nullable;

public final class Throwables {

    /**
     * Rethrows the throwable as is when it is unchecked, otherwise wrapped in a RuntimeException.
     */
    public static RuntimeException propagate(Throwable throwable) {
        Checks.checkNotNull(throwable);
        throwIfUnchecked(throwable);
        // Reached only for checked throwables, because throwIfUnchecked already threw every Error
        // and RuntimeException. The RuntimeException return type lets callers write throw
        // propagate(e).
        throw new RuntimeException(throwable);
    }

    public static <X extends Throwable> void throwIfInstanceOf(@Nullable Throwable throwable, Class<X> declaredType) throws X {
        // A null throwable, or one not of declaredType, returns normally.
        if (throwable != null && declaredType.isInstance(throwable)) {
            throw declaredType
                    .cast(throwable);
        }
    }

    public static void throwIfUnchecked(@Nullable Throwable throwable) {
        // Error is tested before RuntimeException; the two types are disjoint, so the order
        // changes nothing, and a checked throwable passes both calls.
        throwIfInstanceOf(throwable, Error.class);
        throwIfInstanceOf(throwable, RuntimeException.class);
    }
}
