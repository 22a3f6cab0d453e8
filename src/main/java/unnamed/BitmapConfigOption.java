/*
 * Two bitmap pixel-format preferences, with DEFAULT set to PREFER_ARGB_8888.
 */
package unnamed;

public enum BitmapConfigOption {
    PREFER_ARGB_8888,

    PREFER_RGB_565,
    ;

    public static final BitmapConfigOption DEFAULT = PREFER_ARGB_8888;
}
