/*
 * Zero-argument Kotlin function object returning the required preferences instance;
 * RatingsPresenter passes INSTANCE to LazyKt.lazy for its session.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SessionFactory extends Lambda<LoshipPreferences> implements Function0<LoshipPreferences> {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(0);
    }

    @Override
    public final LoshipPreferences invoke() {
        return LoshipPreferences.requireInstance();
    }
}
