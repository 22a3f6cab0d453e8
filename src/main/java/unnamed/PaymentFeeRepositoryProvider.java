/*
 * Shared no-argument factory for LazyKt.lazy; its invoke returns
 * OrderUseCase.Companion.getInstance(), the repository that stores and returns the selected
 * payment fee method.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Lazy paymentFeeRepository getter
public final class PaymentFeeRepositoryProvider extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final PaymentFeeRepositoryProvider INSTANCE = new PaymentFeeRepositoryProvider();

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }

    public PaymentFeeRepositoryProvider() {
        super(0);
    }
}
