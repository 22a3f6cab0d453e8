/*
 * Callback contract for a start signal and named events with string payloads.
 */
package unnamed;

public interface AnalyticsListener {
    void onStart();
    void onEvent(String eventName, String event);
}
