package unnamed;

import javax.annotation.Nullable;

/** Listener that passes the reported result on to the load info and notifies the monitor. */
public class SheetUpdateListener implements ResultCallback3 {
  public final ImageLoadInfo target;
  public final ImageLoadMonitor coordinator;

  public SheetUpdateListener(ImageLoadInfo target, ImageLoadMonitor coordinator) {
    this.target = target;
    this.coordinator = coordinator;
  }

  /**
   * key and isLogMsg are ignored. Only value and msg are stored, and msg may be null, before the
   * monitor is told.
   */
  @Override
  public void onResult(String key, int value, boolean isLogMsg, @Nullable String msg) {
    // Store the reported value and message
    this.target.setLowestPermittedLevel(value);
    this.target.setLogTag(msg);
    // Notify the monitor about the update
    coordinator.update(target, 1);
  }
}
