/*
 * Zero-argument function object whose invoke reads the eatery model through
 * AppContext.requireInstance each time it is called; INSTANCE is the shared object.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import kotlin.jvm.functions.Function0;

public final class EaterySojuProvider2 extends Lambda<EaterySojuModel> implements Function0<EaterySojuModel> {

    public static final EaterySojuProvider2 INSTANCE = new EaterySojuProvider2();

    public EaterySojuProvider2() {
        super(0);
    }

    @Override
    public final EaterySojuModel invoke() {
        return AppContext.requireInstance().getEaterySoju();
    }
}
