/*
 * A zero-argument Kotlin function whose shared INSTANCE, on each invoke, returns
 * EateryUseCase.Companion.getInstance(); super(0) records that arity of zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContractRepositoryFactory2 extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final ContractRepositoryFactory2 INSTANCE = new ContractRepositoryFactory2();

    public ContractRepositoryFactory2() {
        super(0);
    }



    @Override
    public final EateryUseCase invoke() {
        EateryUseCase contractRepository = EateryUseCase.Companion.getInstance();
        return contractRepository;
    }
}
