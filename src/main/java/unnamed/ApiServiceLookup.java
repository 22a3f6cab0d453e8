/*
 * A zero-argument function that builds an ApiService through ApiClient2.createService each time it
 * is invoked. EateryIncomeRepository wraps it in a lazy, so the service is built on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceLookup extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ApiServiceLookup INSTANCE = new ApiServiceLookup();

    public ApiServiceLookup() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        return ApiClient2.createService(ApiService.class);
    }
}
