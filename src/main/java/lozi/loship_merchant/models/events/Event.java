package lozi.loship_merchant.models.events;

/**
 * An event on the app's bus (unnamed.EventBus), told apart by its key.
 */
public class Event extends unnamed.Item {
    public String key;

    public Event(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The key is the label the dialog listeners (ItemClickListener) switch on. */
    @Override
    public String getLabel() {
        return getKey();
    }
}
