/*
 * Callbacks a target receives over one image load: start, failure, a ready resource with its
 * transition, and clear. It also answers size queries and holds its current request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends ViewCallbacks {
  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onResourceReady(R resource, Transition2<? super R> glideAnimation);

  void onLoadCleared(Drawable placeholder);

  void getSize(OnSizeChangedListener sizeReadyCallback);

  void setRequest(Request2 request);

  Request2 getRequest();

  void removeSizeCallback(OnSizeChangedListener sizeReadyCallback);
}
