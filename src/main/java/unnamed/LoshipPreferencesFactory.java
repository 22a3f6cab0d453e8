/*
 * Supplies LoshipPreferences.requireInstance() as a zero-argument function for a Kotlin lazy
 * delegate, so the preferences are fetched only when first needed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoshipPreferencesFactory extends Lambda<LoshipPreferences> implements Function0<LoshipPreferences> {
    public static final LoshipPreferencesFactory INSTANCE = new LoshipPreferencesFactory();

    public LoshipPreferencesFactory() {
        super(0);
    }

    @Override
    public final LoshipPreferences invoke() {
        return LoshipPreferences.requireInstance();
    }
}
