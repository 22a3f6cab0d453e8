package unnamed;

import lozi.loship_merchant.models.events.Event;

/**
 * An event on the app's bus whose key its subclass gives through getKey.
 */
public abstract class BaseWrapper extends Event {
    public BaseWrapper() {
        super(null);
    }

    @Override
    public abstract String getKey();
}
