package unnamed;

/** An item that takes a row (some spans) of a grid. */
public interface RowItem {
}
