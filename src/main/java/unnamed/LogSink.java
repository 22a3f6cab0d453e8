/*
 * Logging target with one method per severity, from trace to wtf; warning and higher also take a
 * Throwable, and isLoggable lets callers check a level before building a message.
 */
package unnamed;

public interface LogSink {
    boolean isLoggable(int level);

    void logTrace(String tag, String message);

    void logDebug(String tag, String message);

    void logInfo(String tag, String message);

    void logNotice(String tag, String message);

    void logWarning(String tag, String message, Throwable throwable);

    void logError(String tag, String message, Throwable throwable);

    void logCritical(String tag, String message, Throwable throwable);

    void logVerbose(String tag, String message);

    void logWtf(String tag, String message, Throwable throwable);
}
