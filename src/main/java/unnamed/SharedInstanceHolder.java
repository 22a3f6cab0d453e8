/*
 * Provides a single lazily created instance; the getter is synchronized so that concurrent first
 * calls do not create two.
 */
package unnamed;

import javax.annotation.Nullable;

public class SharedInstanceHolder implements ItemListener  {

    public static synchronized SharedInstanceHolder getInstance() {
        if (instance == null) instance = new SharedInstanceHolder();

        return instance;
    }

    @Nullable
    public static SharedInstanceHolder instance;

    @Override public void onChange(ItemChange ev) {

    }
}
