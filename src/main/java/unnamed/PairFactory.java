/*
 * Static helper that builds a Pair2 from two values, inferring both type parameters.
 */
package unnamed;

public final class PairFactory {
    public static final <A, B> Pair2<A, B> pairOf(final A first, final B second) {
        return new Pair2<>(first, second);
    }
}
