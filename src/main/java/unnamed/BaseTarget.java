/*
 * Base image target that keeps the request attached through setRequest and returns it from
 * getRequest, while all load and lifecycle callbacks are empty so subclasses override only what
 * they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

@Deprecated
public abstract class BaseTarget<Z> implements ImageTarget<Z> {
  /**
   * Stays null until setRequest is called.
   */
  public Request2 request;

  @Override
  public void setRequest(Request2 request) {
    this.request = request;
  }

  @Override
  public Request2 getRequest() {
    return request;
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onResume() {
    // Do nothing.
  }

  @Override
  public void onPause() {
    // Do nothing.
  }

  @Override
  public void onPlaceholderLoaded(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onStop() {
  }
}
