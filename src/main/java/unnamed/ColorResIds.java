/*
 * Two integer color resource ids kept as compile-time constants.
 */
package unnamed;

public final class ColorResIds {
    // 0x7f060078
    // 0x7f060079
    public static final int firstColorRes = 2131099768;
    public static final int secondColorRes = 2131099769;
}
