/*
 * Supplies the instance from LoshipPreferences.requireInstance as a no-argument Kotlin function,
 * letting a lazy delegate put off that lookup until first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileManagerProvider extends Lambda<LoshipPreferences> implements Function0<LoshipPreferences> {
    public static final ProfileManagerProvider instance = new ProfileManagerProvider();

    @Override
    public final LoshipPreferences invoke() {
        return LoshipPreferences.requireInstance();
    }

    public ProfileManagerProvider() {
        super(0);
    }
}
