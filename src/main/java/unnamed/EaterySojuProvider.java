/*
 * On every invoke, reads the current EateryModel from the LoshipPreferences singleton. The shared
 * instance backs MerchantFragment's lazy eatery, so there the value is read once and then kept.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.models.EateryModel;
import kotlin.jvm.functions.Function0;

public final class EaterySojuProvider extends Lambda<EateryModel> implements Function0<EateryModel> {

    public static final EaterySojuProvider instance = new EaterySojuProvider();

    @Override
    public final EateryModel invoke() {
        return LoshipPreferences.requireInstance().getEatery();
    }

    public EaterySojuProvider() {
        super(0);
    }

}
