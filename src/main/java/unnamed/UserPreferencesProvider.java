package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves AppContext only when the lazy field is first read.
 */
public final class UserPreferencesProvider extends Lambda<AppContext> implements Function0<AppContext> {
    public static final UserPreferencesProvider INSTANCE = new UserPreferencesProvider();

    public UserPreferencesProvider() {
        super(0);
    }

    @Override
    public final AppContext invoke() {
        return AppContext.requireInstance();
    }
}
