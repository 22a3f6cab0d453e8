/*
 * A zero-argument function whose INSTANCE ContractPaymentPresenter hands to LazyKt.lazy; on first
 * access of the payment-fee repository it returns PaymentUseCase.companion.currentInstance().
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentFeeRepositoryFactory extends Lambda<PaymentUseCase> implements Function0<PaymentUseCase> {
    public static final PaymentFeeRepositoryFactory INSTANCE = new PaymentFeeRepositoryFactory();

    public PaymentFeeRepositoryFactory() {
        super(0);
    }



    @Override
    public final PaymentUseCase invoke() {
        PaymentUseCase paymentFeeRepository = PaymentUseCase.companion.currentInstance();
        return paymentFeeRepository;
    }
}
