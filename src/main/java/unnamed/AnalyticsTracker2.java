/*
 * Sends screen events to Firebase Analytics and tags each one with the current eatery. init must
 * run first, because it fills the static FirebaseAnalytics and preferences fields that setUserId
 * and logEvent read. Before that, both methods skip their work without error. logEvent first
 * appends the eatery as JSON to the event's data list. It then logs the event's action with a
 * bundle that holds the screen name and that list as JSON.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.List;

import lozi.loship_merchant.fcm.tracking.event.EateryTracking;
import lozi.loship_merchant.fcm.tracking.event.screen.Screen;

public final class AnalyticsTracker2 {
    public static FirebaseAnalytics firebaseAnalytics;
    public static LoshipPreferences session;
    public static final AnalyticsTracker2 INSTANCE = new AnalyticsTracker2();
    
    public static final AnalyticsTracker2 init(Context context) {
        AnalyticsTracker2 tracker = INSTANCE;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        session = LoshipPreferences.requireInstance();
        return tracker;
    }
    
    public final void setUserId(String userId) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            analytics.setUserId(userId);
        }
    }
    
    public static final <T extends Screen> void logEvent(T event) {
        // Any exception while reading the eatery is caught and ignored, so the event is still
        // logged, just without the eatery entry. Each call appends to the event's own list, so
        // logging the same event object twice adds the entry twice.
        try {
            LoshipPreferences preferences = session;
            if (preferences != null) {
                List<String> data = event.getData();
                String json = new Gson().toJson(new EateryTracking(preferences.getEatery().getId()));
                data.add(json);
            }
        } catch (Exception e) {}
        
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            String action = event.getAction();
            Bundle bundle = new Bundle();
            bundle.putString("screen", event.getScreenName());
            // The list is serialized after the append, so the logged JSON array ends with the
            // eatery entry.
            bundle.putString("data", new Gson().toJson(event.getData()));
            analytics.logEvent(action, bundle);
        }
    }
}
