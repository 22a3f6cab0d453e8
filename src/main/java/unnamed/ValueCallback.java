/*
 * One-argument callback returning R. The item and dialog classes here use it with Unit as a plain
 * listener.
 */
package unnamed;

public interface ValueCallback<T, R> {
	public R invoke(T data);
}
