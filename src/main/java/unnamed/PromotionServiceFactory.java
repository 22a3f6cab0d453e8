package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared OrderUseCase (the promotion calls) for the presenter's lazy field.
 */
public final class PromotionServiceFactory extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final PromotionServiceFactory INSTANCE = new PromotionServiceFactory();

    public PromotionServiceFactory() {
        super(0);
    }

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }
}
