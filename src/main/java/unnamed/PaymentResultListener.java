package unnamed;

/**
 * What a web or in-app payment comes to: PaymentWebView reports success or failure from the
 * gateway's redirect; a failure with no words of its own is an error without title or message.
 */
public interface PaymentResultListener {
    void onSuccess();

    default void onFailure() {
        onError(null, null);
    }

    default void onError(String title, String error) {
    }
}
