package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import kotlin.jvm.functions.Function0;

/**
 * Reads the eatery from AppContext; this runs on first lazy access, not at construction.
 */
public final class EaterySojuProvider extends Lambda implements Function0<EaterySojuModel> {

    public static final EaterySojuProvider INSTANCE = new EaterySojuProvider();

    public EaterySojuProvider() {
        super(0);
    }

    @Override
    public final EaterySojuModel invoke() {
        return AppContext.requireInstance().getEaterySoju();
    }
}
