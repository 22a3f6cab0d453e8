/*
 * Singleton no-argument Kotlin function returning OrderUseCase.Companion.getInstance();
 * EateryRegisterPresenter hands it to LazyKt.lazy to get the contract use case on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MerchantManagerFactory extends Lambda<OrderUseCase> implements Function0<OrderUseCase>
{
    public static final MerchantManagerFactory INSTANCE = new MerchantManagerFactory();

    @Override
    public final OrderUseCase invoke()
    {
        return OrderUseCase.Companion.getInstance();
    }

    public MerchantManagerFactory()
    {
        super(0);
    }
}
