/*
 * Singleton no-argument Kotlin function returning LoshipPreferences.requireInstance();
 * EateryRegisterPresenter hands it to LazyKt.lazy so preferences are fetched on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesFactory extends Lambda<LoshipPreferences> implements Function0<LoshipPreferences>
{
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    @Override
    public final LoshipPreferences invoke()
    {
        return LoshipPreferences.requireInstance();
    }

    public PreferencesFactory()
    {
        super(0);
    }
}
