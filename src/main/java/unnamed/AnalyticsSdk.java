/*
 * Holds process-wide analytics state and sends screen events to a remote tracker. initTracker
 * builds the tracker from a fixed base URL and timeout, and resetSessionId draws a fresh random
 * session id. trackEvent queues work on one background thread that packs the event into a
 * MerchantInfo and passes it to the tracker, with all of this state kept in static fields shared
 * by every caller.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AnalyticsSdk {

    /**
     * A single worker thread, so queued events reach the tracker in the order trackEvent was
     * called.
     */
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor(
                    new NamedThreadFactory2("sdk-analytics-executor"));
    public static Tracker tracker;
    public static String sessionId = "";

    public static Tracker getTracker() {
        return tracker;
    }

    public static String getSessionId() {
        return getCurrentSessionId();
    }

    public static String getCurrentSessionId() {
        return sessionId;
    }

    public static void initTracker() {
        TrackerConfig.Builder builder = TrackerConfig.builder();
        builder.setBaseUrl("https://tracking.weldalia.vn");
        builder.setTimeoutMillis(15000);
        TrackerConfig config = builder.build();
        Context context = ((ContextModule.ContextProvider) null).getContext();
        tracker = Tracker.Factory.create(context, config);
    }

    public static void resetSessionId() {
        sessionId = UUID.randomUUID().toString();
    }

    public static void trackEvent(String screenName, String event,
                                   Map<String, Object> parameters) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                MerchantInfo.Builder builder = MerchantInfo.builder();
                builder.setTitle(screenName);
                builder.setSubtitle(event);
                // The tracker and session id are read when the task runs, not when trackEvent is
                // called, so a resetSessionId in between tags the event with the new id. The
                // session id goes in the image-url slot and the JSON parameters in the link slot.
                builder.setImageUrl(getSessionId());
                builder.setLink(MapUtils.toJson(parameters));
                MerchantInfo merchantInfo = builder.build();
                getTracker().track(merchantInfo);
            }
        });
    }
}
