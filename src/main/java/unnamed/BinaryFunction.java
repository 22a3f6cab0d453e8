/*
 * Two-argument function over untyped objects that returns an untyped result.
 */
package unnamed;

public abstract interface BinaryFunction
{
	Object apply(Object first, Object second);
}
