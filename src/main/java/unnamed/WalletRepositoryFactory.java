/*
 * A zero-argument function backing the presenter's lazy wallet repository: on first use it returns
 * EateryUseCase.companion.getInstance(), typed as EateryUseCase.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletRepositoryFactory extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final WalletRepositoryFactory INSTANCE = new WalletRepositoryFactory();

    public WalletRepositoryFactory() {
        super(0);
    }



    @Override
    public final EateryUseCase invoke() {
        EateryUseCase walletRepository = EateryUseCase.companion.getInstance();
        return walletRepository;
    }
}
