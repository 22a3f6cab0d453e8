package lozi.loship_merchant.common;

/**
 * First use throws UnsatisfiedLinkError if native-lib cannot be loaded for the device's ABI.
 */
public class NativeLib {

    // Loads the 'native-lib' library when this class is first used.
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public static native String secretKeyFromJNI();

    public static native String secretKeyTrackingOrderFromJNI();
}
