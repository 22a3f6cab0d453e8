package unnamed;

/**
 * Stand-in for the payment-app SDK's result callback (see PaymentManager).
 */
public interface PaymentCallback {
    void onSuccess(String transactionId, String transToken, String message);

    void onCancel(String refId, String message);

    void onError(PaymentResult result, String refId, String message);
}
