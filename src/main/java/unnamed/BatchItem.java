package unnamed;

/** An item that is handed on in a batch. */
public interface BatchItem {
}
