/*
 * Generic callback that takes any number of untyped arguments and returns R.
 */
package unnamed;

public interface VarArgsFunction<R> {
    R invoke(Object... args);
}
