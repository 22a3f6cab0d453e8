package unnamed;

import android.graphics.drawable.Drawable;

import javax.annotation.concurrent.ThreadSafe;

/** Interface of a view that shows a {@link Drawable} with progress and error states. */
@ThreadSafe
public interface ProgressDrawableView extends DrawableCallback {

  void setProgress(float progress, boolean autoAnimate);

  void setDrawable(Drawable drawable);

  void setDrawableWithProgress(Drawable drawable, float progress, boolean autoAnimate);

  void showError(Throwable throwable);

  void showFailure(Throwable throwable);

  void reset();
}
