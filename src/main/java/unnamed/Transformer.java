/*
 * Generic single-method mapping from a value of type A to a result of type R.
 */
package unnamed;

public interface Transformer<A, R> {

    R apply(A item);
}
