/*
 * Implements RequestLevelHolder with empty callbacks, so image-set and release events are ignored.
 */
package unnamed;

import javax.annotation.Nullable;

public class NoOpInfoListener<INFO> implements RequestLevelHolder<INFO> {
  @Override
  public void onImageSet(String id, @Nullable INFO imageInfo) {}

  @Override
  public void onRelease(String id) {}
}
