/*
 * Property delegate that stores a value, lets subclasses veto a change in beforeChange and react
 * to an accepted one in afterChange.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {
    public V value;

    /**
     * The default accepts every change, so afterChange runs on each set.
     */
    public boolean beforeChange(KProperty<?> property, V oldValue, V newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    public abstract void afterChange(KProperty<?> property, V oldValue, V newValue);

    @Override
    public V getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, V value) {
        Intrinsics.checkNotNullParameter(property, "property");
        V oldValue = this.value;
        // A false result keeps the old value and skips afterChange; afterChange runs only once the
        // new value is stored, and it receives both the old and the new value.
        if (this.beforeChange(property, oldValue, value)) {
            this.value = value;
            this.afterChange(property, oldValue, value);
        }

    }

    public ObservableProperty(V initialValue) {
        super();
        this.value = initialValue;
    }
}
