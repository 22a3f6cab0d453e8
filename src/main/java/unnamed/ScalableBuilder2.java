/*
 * Builder whose reset and scale both go through setScale. reset passes 1, and scale returns the
 * builder for chaining.
 */
package unnamed;

public final class ScalableBuilder2 extends ScalableBuilder<ScalableBuilder2> {

  public void setScale(float scale) {
    throw null;
  }

  @Override
  public void reset() {
    setScale(1f);
  }

  @Override
  public ScalableBuilder2 scale(float factor) {
    setScale(factor);
    return this;
  }
}
