/*
 * Supplies the CheckoutCache singleton as a no-argument Kotlin function, so a lazy delegate can
 * resolve it on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataManagerProvider extends Lambda<CheckoutCache> implements Function0<CheckoutCache> {
    public static final DataManagerProvider instance = new DataManagerProvider();

    @Override
    public final CheckoutCache invoke() {
        return CheckoutCache.getInstance();
    }

    public DataManagerProvider() {
        super(0);
    }
}
