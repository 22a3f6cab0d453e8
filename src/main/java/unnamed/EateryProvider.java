/*
 * Function0 singleton that reads the current eatery from the shared preferences singleton each
 * time it is invoked; EateryPresenter uses it as a lazy initializer.
 */
package unnamed;

import lozi.loship_merchant.models.EateryModel;
import kotlin.jvm.functions.Function0;

public final class EateryProvider implements Function0<EateryModel> {
    public static final EateryProvider INSTANCE = new EateryProvider();

    @Override
    public final EateryModel invoke() {
        return LoshipPreferences.requireInstance().getEatery();
    }
}
