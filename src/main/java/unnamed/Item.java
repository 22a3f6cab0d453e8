package unnamed;

import lozi.loship_merchant.models.events.Event;

/**
 * Subclasses supply the label. getData returns the public data field unchanged. An item is also an
 * event whose key is its label, so the same object goes on the EventBus or through an
 * EventDispatcher.
 */
public abstract class Item extends Event {
    public Object data;

    public Item() {
        super(null);
    }

    @Override
    public String getKey() {
        return getLabel();
    }

    public abstract String getLabel();

    public Object getData(){
        return data;
    }
}
