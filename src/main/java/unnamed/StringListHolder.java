/*
 * Holds a snapshot of strings: the constructor copies the given collection with toList, so later
 * changes to the source do not show here, and empty is a shared holder with no items.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

public final class StringListHolder {
    public final List<String> items;

    public static final StringListHolder empty = new StringListHolder(CollectionsKt.emptyList());

    public StringListHolder(Collection<String> items) {
        this.items = CollectionsKt.toList(items);
    }

    public final List<String> getItems() {
        return this.items;
    }
}
