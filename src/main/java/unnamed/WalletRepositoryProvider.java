/*
 * Shared no-argument factory for LazyKt.lazy; its invoke returns
 * EateryUseCase.Companion.getInstance(), which the presenter uses to fetch the wallet balance.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Lazy walletRepository getter
public final class WalletRepositoryProvider extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final WalletRepositoryProvider INSTANCE = new WalletRepositoryProvider();

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.Companion.getInstance();
    }

    public WalletRepositoryProvider() {
        super(0);
    }
}
