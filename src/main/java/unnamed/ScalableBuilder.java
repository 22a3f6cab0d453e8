/*
 * Self-typed base builder whose scale returns the concrete subclass type.
 */
package unnamed;

public abstract class ScalableBuilder<T extends ScalableBuilder<T>> {
  public abstract void reset();

  public abstract T scale(float factor);
}
