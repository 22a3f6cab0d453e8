package unnamed;

import javax.annotation.Nullable;

/** {@link RetryListener} which does nothing on failure and no retries. */
public class NoOpListener implements RetryListener {

  @Override
  public boolean shouldRetry() {
    return false;
  }

  @Override
  public void onFailure(n40<Object> image, @Nullable Throwable t) {}
}
