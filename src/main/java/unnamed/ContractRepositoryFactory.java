/*
 * Singleton no-argument Kotlin function returning EateryUseCase.Companion.getInstance();
 * EateryRegisterPresenter hands it to LazyKt.lazy so the use case is fetched on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContractRepositoryFactory extends Lambda<EateryUseCase> implements Function0<EateryUseCase>
{
    public static final ContractRepositoryFactory INSTANCE = new ContractRepositoryFactory();

    @Override
    public final EateryUseCase invoke()
    {
        return EateryUseCase.Companion.getInstance();
    }

    public ContractRepositoryFactory()
    {
        super(0);
    }
}
