/*
 * Holds one integer resource id, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds8 {
    public static final int themeAttrResId;

    static {
        themeAttrResId = 2130772011;
    }

}
