/*
 * Zero-argument Kotlin function singleton: each invoke returns the shared EateryIncomeRepository
 * from its Companion, for places that expect a Function0 supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceProvider3 extends Lambda<EateryIncomeRepository> implements Function0<EateryIncomeRepository> {
    public static final ApiServiceProvider3 INSTANCE = new ApiServiceProvider3();

    public ApiServiceProvider3() {
        super(0);
    }

    @Override
    public final EateryIncomeRepository invoke() {
        return EateryIncomeRepository.Companion.getInstance();
    }
}
