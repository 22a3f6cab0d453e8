/*
 * Supplies the id of the saved eatery as a zero-argument function, reading it again on each
 * invoke. It feeds a lazy property, which caches the first result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MerchantIdProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final MerchantIdProvider INSTANCE = new MerchantIdProvider();

    public MerchantIdProvider() {
        super(0);
    }

    public final int getMerchantId() {
        return LoshipPreferences.requireInstance().getEatery().getId();
    }

    @Override // unnamed.Function0
    public Integer invoke() {
        return getMerchantId();
    }
}
