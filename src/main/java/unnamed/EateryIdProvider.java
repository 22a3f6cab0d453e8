/*
 * Lazy source for the current eatery id: invoke reads it from LoshipPreferences.requireInstance()
 * at first use and returns it boxed, as the untyped Function0 requires.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Lazy eateryId getter
public final class EateryIdProvider extends Lambda implements Function0 {
    public static final EateryIdProvider INSTANCE = new EateryIdProvider();

    @Override
    public Object invoke() {
        return getEateryId();
    }

    public final int getEateryId() {
        return LoshipPreferences.requireInstance().getEatery().getId();
    }

    public EateryIdProvider() {
        super(0);
    }
}
