/*
 * Calling isAvailable never returns, because throw null raises a NullPointerException.
 */
package unnamed;

public class FeatureGate {

    public boolean isAvailable() {
        throw null;
    }
}
