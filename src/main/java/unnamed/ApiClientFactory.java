/*
 * Supplies the payment use case by returning PaymentUseCase.Companion.currentInstance() when
 * invoked; its shared INSTANCE is what the presenter passes to LazyKt.lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiClientFactory extends Lambda<PaymentUseCase> implements Function0<PaymentUseCase> {

    public static final unnamed.ApiClientFactory INSTANCE = new unnamed.ApiClientFactory();

    @Override
    public final PaymentUseCase invoke() {
        PaymentUseCase.Companion companion = PaymentUseCase.Companion;
        return companion.currentInstance();
    }

    public ApiClientFactory() {
        super(0);
    }
}
