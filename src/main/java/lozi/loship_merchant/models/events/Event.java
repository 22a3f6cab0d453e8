package lozi.loship_merchant.models.events;

/**
 * An event posted on the app's bus; subscribers tell events apart by their key.
 */
public class Event {
    private final String key;

    public Event(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
