package unnamed;

/** An item a source chain answers with: placed as a row, handed on in batches. */
public interface ResponseItem extends RowItem, BatchItem {
}
