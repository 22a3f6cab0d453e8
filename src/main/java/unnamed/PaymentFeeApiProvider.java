/*
 * Shared no-argument factory handed to LazyKt.lazy; on first use, its invoke returns
 * PaymentUseCase.Companion.currentInstance() as the fee API.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Lazy feeApi getter
public final class PaymentFeeApiProvider extends Lambda<PaymentUseCase> implements Function0<PaymentUseCase> {
    public static final PaymentFeeApiProvider INSTANCE = new PaymentFeeApiProvider();

    @Override
    public final PaymentUseCase invoke() {
        return PaymentUseCase.Companion.currentInstance();
    }

    public PaymentFeeApiProvider() {
        super(0);
    }
}
