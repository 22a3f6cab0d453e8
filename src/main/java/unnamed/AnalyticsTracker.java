/*
 * Declares the logging contract: info, warning, error and exception entries, named events, and
 * boolean flags written by name into a named preferences file and read back by key.
 */
package unnamed;

import java.util.Map;

import javax.annotation.Nullable;

public interface AnalyticsTracker {

  void logInfo(String tag, String message);

  /**
   * The map parameters of logEvent, logWarning and logException may be null.
   */
  void logEvent(String eventName, String description,
                @Nullable Map<String, String> map);

  void setFlag(String preferencesfile, String flag, boolean value);

  boolean isEnabled(String urlFlag);

  void logError(String description, String message, String reason);

  void logWarning(String description, String message, @Nullable Map<String, String> map);

  void logException(String description, String message, Throwable throwable,
                    @Nullable Map<String, String> map);
}
