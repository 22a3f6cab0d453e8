/*
 * When an event is chosen, stores its id, sends the view a copyable path ending in that id, and
 * shows the title.
 */
package unnamed;

public class EventDetailPresenter extends BasePresenter3<EventDetailScreen> implements EventDetailListener {
    public int eventId;

    public EventDetailPresenter(EventDetailScreen eventDetailScreen) {
        super(eventDetailScreen);
    }

    @Override
    public void onEventSelected(int id, String title) {
        this.eventId = id;
        view.sendCopyEvent("events.example/su-kien/" + this.eventId);
        view.showTitle(title);
    }
}
