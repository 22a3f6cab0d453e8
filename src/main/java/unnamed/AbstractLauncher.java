/*
 * Gives Launcher implementations a launch that does nothing, for subclasses to override.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractLauncher implements Launcher {
  @Override
  public void launch(Context context, GlideHelper glideHelper, DynamicLinkRetriever dynamicLinkRetriever) {
    // empty
  }
}
