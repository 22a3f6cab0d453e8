/*
 * Holds one static PublishSubject of Event values, created on the first getEventSubject call, so
 * posters and subscribers share one stream.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import lozi.loship_merchant.models.events.Event;

public class EventBusHolder {
    /**
     * As a PublishSubject, it gives subscribers only events posted after they subscribe.
     */
    public static PublishSubject<Event> eventSubject;

    public static PublishSubject<Event> getEventSubject() {
        if (eventSubject == null) {
            eventSubject = PublishSubject.create();
        }

        return eventSubject;
    }
}
