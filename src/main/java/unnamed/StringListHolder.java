package unnamed;

import java.util.Collection;
import java.util.List;

public final class StringListHolder {
    public final List<String> items;

    /**
     * Shared instance wrapping an empty list, for callers that need a holder with no items.
     */
    public static final StringListHolder empty = new StringListHolder(CollectionUtils.emptyList());

    public StringListHolder(Collection<String> items) {
        this.items = CollectionUtils3.toList(items);
    }

    public final List<String> getItems() {
        return this.items;
    }
}
