package unnamed;

/** A count to add to a batch. */
public interface BatchUpdate {
    int getCount();
}
