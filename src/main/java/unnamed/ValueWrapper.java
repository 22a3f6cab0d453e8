/*
 * Static factory that wraps any value in a new OneShotValue.
 */
package unnamed;

public final class ValueWrapper
{
	public static final <T> OneShotValue<T> of(T t)
	{
		return new OneShotValue<>(t);
	}
}
