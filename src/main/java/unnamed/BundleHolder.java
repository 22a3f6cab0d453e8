package unnamed;

import android.os.Bundle;

/**
 * Holds no bundle, so getArguments never returns a value.
 */
public class BundleHolder {
    // Always fails with a NullPointerException.
    public Bundle getArguments() {
        throw null;
    }
}
