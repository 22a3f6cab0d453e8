/*
 * Returns the session preferences singleton as a no-argument Kotlin function, so a lazy delegate
 * can fetch it on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final  class SessionProvider extends Lambda<LoshipPreferences> implements Function0<LoshipPreferences> {
    public static final SessionProvider instance = new SessionProvider();

    @Override
    public final LoshipPreferences invoke() {
        // Each call reads the singleton again; the presenter's lazy delegate keeps the first
        // result.
        return LoshipPreferences.requireInstance();
    }

    public SessionProvider() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }
}
