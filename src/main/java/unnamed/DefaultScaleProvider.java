/*
 * Picks a scale from the engine's size: 10% of the height when vertical, otherwise 10% of the
 * width. A height of 500 gives 50.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class DefaultScaleProvider
  implements ScaleProvider
{
  public final float factor = 0.1F;
  
  @Override
  public float computeScale(ScaleEngine engine, boolean vertical)
  {
    if (vertical) {
      return engine.getHeight() * factor;
    }
    if (!vertical) {
      return engine.getWidth() * factor;
    }
    throw new NoWhenBranchMatchedException();
  }
}
