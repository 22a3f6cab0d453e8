/*
 * Holds four integer resource identifier constants under opaque names.
 */
package unnamed;

public final class ResourceIds11 {
    public static final int resId2c = 2131034156;

    public static final int resIdAc = 2131034284;

    public static final int resId145 = 2131034437;

    public static final int resId15a = 2131034458;
}
