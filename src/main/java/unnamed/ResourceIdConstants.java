/*
 * Holds one resource id as a static constant, assigned in a static initializer.
 */
package unnamed;

public final class ResourceIdConstants {
    public static final int resourceId;

    static {
        resourceId = 2131099741;
    }
}
