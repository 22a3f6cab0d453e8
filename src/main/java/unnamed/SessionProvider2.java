/*
 * A single shared zero-argument function. Each invoke returns
 * MerchantPreferences.requireInstance(), so it can be passed wherever a Function0 supplier is
 * expected, such as kotlin.lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionProvider2 extends Lambda<MerchantPreferences>
        implements Function0<MerchantPreferences> {

    public static final SessionProvider2 instance = new SessionProvider2();

    @Override
    public final MerchantPreferences invoke() {
        return MerchantPreferences.requireInstance();
    }

    public SessionProvider2() {
        // Lambda takes the function's arity, which is zero for Function0.
        super(0);
    }
}
