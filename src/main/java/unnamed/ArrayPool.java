package unnamed;

/**
 * A pool of reusable arrays.
 */
public interface ArrayPool {
	<T> void put(T array);

	<T> T get(int size, Class<T> klass);

	<T> T getExact(int size, Class<T> klass);

	/**
	 * Empties the pool; trimToSize shrinks it according to the given level.
	 */
	void clear();

	void trimToSize(int level);
}
