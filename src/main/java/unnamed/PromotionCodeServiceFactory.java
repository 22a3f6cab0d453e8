package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared OrderUseCase (the promotion calls) for the presenter's lazy field.
 */
public final class PromotionCodeServiceFactory extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final PromotionCodeServiceFactory INSTANCE = new PromotionCodeServiceFactory();

    public PromotionCodeServiceFactory() {
        super(0);
    }

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }
}
