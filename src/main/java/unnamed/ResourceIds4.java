/*
 * Four consecutive int constants, assigned once in a static initializer; the class has no
 * behaviour.
 */
package unnamed;

public final class ResourceIds4 {
    public static final int firstResId;
    public static final int fourthResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        firstResId = 2131034271;
        secondResId = 2131034272;
        thirdResId = 2131034273;
        fourthResId = 2131034274;
    }
}
