/*
 * A zero-argument function whose INSTANCE ContractPaymentPresenter passes to LazyKt.lazy, so
 * OrderUseCase.companion.getInstance() is called on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderRepositoryFactory extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final OrderRepositoryFactory INSTANCE = new OrderRepositoryFactory();

    public OrderRepositoryFactory() {
        super(0);
    }



    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.companion.getInstance();
    }
}
