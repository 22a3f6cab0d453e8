/*
 * Two callbacks that each take a value and a Kotlin KProperty.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface ValueMapper {
    Object map(Object thisRef, KProperty property);

    void handle(Object inputValue, KProperty property, Object outputValue);
}
