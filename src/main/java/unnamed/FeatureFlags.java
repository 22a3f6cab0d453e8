/*
 * Holds one flag, enabled, parsed once from "true" when the class loads.
 */
package unnamed;

public final class FeatureFlags {
    public static final boolean enabled = Boolean.parseBoolean("true");
}
