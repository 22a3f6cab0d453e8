/*
 * Declares an empty abstract base type for pools of T values.
 */
package unnamed;

public abstract class Pool<T> {
}
