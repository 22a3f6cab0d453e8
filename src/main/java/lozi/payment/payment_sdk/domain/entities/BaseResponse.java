package lozi.payment.payment_sdk.domain.entities;

/**
 * The envelope the payment API answers in: the data, or the errors.
 */
public class BaseResponse<T> extends BaseModel {
    private T data;
    private ErrorResponse[] errors;

    public T getData() {
        return data;
    }

    public ErrorResponse[] getErrors() {
        return errors;
    }
}
