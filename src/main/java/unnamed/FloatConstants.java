/*
 * Singleton that exposes Float.NaN through an instance method.
 */
package unnamed;

public final class FloatConstants {
    public static final FloatConstants instance = new FloatConstants();

    public final float getNaN() {
        return Float.NaN;
    }
}
