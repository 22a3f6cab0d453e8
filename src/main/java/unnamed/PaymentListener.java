package unnamed;

/**
 * What a payment through a payment app comes to: PaymentSdk.startPayment reports one of these.
 */
public interface PaymentListener {
    void onSuccess(String transactionId);

    void onError();

    void onNotInstalled();
}
