package unnamed;

/** A result that tells its handler when it changes. */
public abstract class HandlerItem<H> {
    public H handler;

    public abstract void notifyChanged();
}
