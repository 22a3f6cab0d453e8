package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared PromotionCodeService instance for the presenter's lazy field.
 */
public final class PromotionCodeServiceFactory extends Lambda<PromotionCodeService> implements Function0<PromotionCodeService> {
    public static final PromotionCodeServiceFactory INSTANCE = new PromotionCodeServiceFactory();

    public PromotionCodeServiceFactory() {
        super(0);
    }

    @Override
    public final PromotionCodeService invoke() {
        return PromotionCodeService.Companion.getInstance();
    }
}
