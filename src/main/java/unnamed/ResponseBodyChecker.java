/*
 * Singleton RxJava Function that passes each ResponseBody to
 * EateryUseCase.passThroughResponseBody, then returns the same body unchanged, so it can sit in an
 * operator chain such as map.
 */
package unnamed;

import okhttp3.ResponseBody;
import io.reactivex.functions.Function;

public final class ResponseBodyChecker implements Function {

    public static final ResponseBodyChecker INSTANCE;

    @Override
    public final Object apply(Object value) {
        ResponseBody responseBody = (ResponseBody) value;
        EateryUseCase.passThroughResponseBody(responseBody);
        return responseBody;
    }

    static {
        INSTANCE = new ResponseBodyChecker();
    }
}
