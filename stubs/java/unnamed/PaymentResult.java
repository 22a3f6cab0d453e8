package unnamed;

/**
 * Stand-in for the payment-app SDK's error kinds (see PaymentManager).
 */
public enum PaymentResult {
    PAYMENT_APP_NOT_FOUND,
    FAIL
}
