/*
 * Holds a single integer resource id as a compile-time constant.
 */
package unnamed;

public final class ResourceIds13 {

    public static final int RESOURCE_ID = 2131165846;
}
