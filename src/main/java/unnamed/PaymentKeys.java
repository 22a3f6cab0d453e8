package unnamed;

import lozi.loship_merchant.common.NativeLib;

/**
 * The payment SDK's secret key, kept out of the sources in the native library.
 */
public class PaymentKeys {
    public static final String SECRET_KEY = NativeLib.secretKeyFromJNI();
}
