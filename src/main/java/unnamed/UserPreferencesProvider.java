/*
 * Stateless Kotlin Function0 singleton. CityDatePresenter hands INSTANCE to LazyKt.lazy, and each
 * invoke returns requireInstance from the preferences class.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves LoshipPreferences only when the lazy field is first read.
 */
public final class UserPreferencesProvider extends Lambda<LoshipPreferences> implements Function0<LoshipPreferences> {
    public static final UserPreferencesProvider INSTANCE = new UserPreferencesProvider();

    public UserPreferencesProvider() {
        super(0);
    }

    @Override
    public final LoshipPreferences invoke() {
        return LoshipPreferences.requireInstance();
    }
}
