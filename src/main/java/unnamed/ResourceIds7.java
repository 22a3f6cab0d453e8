/*
 * Holds two integer resource id constants, firstResId and secondResId.
 */
package unnamed;

public final class ResourceIds7 {
    public static final int secondResId = 2131099737;
    public static final int firstResId = 2131099736;
}
