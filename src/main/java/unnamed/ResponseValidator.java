/*
 * RxJava mapping step that casts each item to BaseResponse, passes it to
 * EateryUseCase.passThroughBaseResponse, and emits that same object; any other type fails the
 * cast.
 */
package unnamed;

import lozi.loship_merchant.models.response.BaseResponse;
import io.reactivex.functions.Function;

public final class ResponseValidator implements Function {
    public static final ResponseValidator INSTANCE = new ResponseValidator();

    public ResponseValidator() {
    }

    @Override
    public final Object apply(Object o) {
        BaseResponse response = (BaseResponse) o;
        EateryUseCase.passThroughBaseResponse(response);
        return response;
    }
}
