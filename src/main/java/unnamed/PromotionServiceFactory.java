package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared PromotionService instance for the presenter's lazy field.
 */
public final class PromotionServiceFactory extends Lambda<PromotionService> implements Function0<PromotionService> {
    public static final PromotionServiceFactory INSTANCE = new PromotionServiceFactory();

    public PromotionServiceFactory() {
        super(0);
    }

    @Override
    public final PromotionService invoke() {
        return PromotionService.Companion.getInstance();
    }
}
