package unnamed;

/** A batch that hands itself to its owner's handler. */
public abstract class BatchBase<H> {
    public H handler;

    public abstract void notifyOwner();
}
