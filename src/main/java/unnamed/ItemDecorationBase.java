package unnamed;

/** A source holder that decorates a list; told once it is added to the list's source chain. */
public abstract class ItemDecorationBase extends TaskQueue {
    public abstract void onAdded();
}
