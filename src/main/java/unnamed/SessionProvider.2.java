package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer; each call returns MerchantPreferences.requireInstance().
 */
public final class SessionProvider extends Lambda<MerchantPreferences>
        implements Function0<MerchantPreferences> {

    public static final SessionProvider instance = new SessionProvider();

    @Override
    public final MerchantPreferences invoke() {
        return MerchantPreferences.requireInstance();
    }

    public SessionProvider() {
        super(0);
    }
}
