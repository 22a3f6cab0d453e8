/*
 * A logging contract extending AnalyticsTracker. Every method except logText takes an ImageSource
 * and a boolean flag along with its content.
 */
package unnamed;

public interface Logger3 extends AnalyticsTracker {
    void log(ImageSource imageSource, Object data, String message, boolean flag);

    void logException(ImageSource imageSource, String message, Throwable throwable, boolean flag);

    void logMessage(ImageSource imageSource, String message, boolean flag);

    void logText(String text);
}
