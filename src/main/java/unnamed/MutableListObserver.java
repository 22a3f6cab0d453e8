/*
 * Holds WithdrawAdapter's item list as a Kotlin observable property. After each assignment it
 * passes the old and new lists to the adapter's dispatchUpdates, along with comparators for id
 * equality and for the selected and submitted flags.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.properties.ObservableProperty;

public final class MutableListObserver extends ObservableProperty
{
    public final WithdrawAdapter adapter;

    public MutableListObserver(Object value, WithdrawAdapter adapter) {
        super(value);
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty kProperty, Object o, Object o1) {
        // The values are cast to List, so the delegate must only ever hold lists.
        List newValue = (List) o1;
        List oldValue = (List) o;
        WithdrawAdapter adapter = this.adapter;
        adapter.dispatchUpdates(adapter, oldValue, newValue, WithdrawItemSameComparator.INSTANCE, WithdrawContentsComparator.INSTANCE);
    }
}
