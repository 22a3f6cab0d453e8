package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared repository the first time the lazy field is read.
 */
public final class ApiServiceProvider extends Lambda<EateryIncomeRepository> implements Function0<EateryIncomeRepository> {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(0);
    }

    @Override
    public final EateryIncomeRepository invoke() {
        return EateryIncomeRepository.Companion.getInstance();
    }
}
