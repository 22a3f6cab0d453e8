package unnamed;

/**
 * An item (and so an event) whose key, which is also its label, its subclass gives through getKey.
 */
public abstract class BaseWrapper extends Item {
    @Override
    public abstract String getKey();

    @Override
    public String getLabel() {
        return getKey();
    }
}
