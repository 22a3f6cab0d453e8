package unnamed;

/** Base of the items an XRecyclerView's SourceAdapter shows. */
public abstract class BaseItem implements ResponseItem {
}
