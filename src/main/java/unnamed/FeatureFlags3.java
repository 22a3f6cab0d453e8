/*
 * Holds one global flag, parsed from the string "true" at class load, so it is true.
 */
package unnamed;

public final class FeatureFlags3 {

    public static final boolean featureEnabled = Boolean.parseBoolean("true");
}
