package unnamed;

/**
 * Process-wide static switch. It is true until setEnabled(false) is called.
 */
public class FeatureFlags2 {
    public static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        FeatureFlags2.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
