/*
 * Holds a one-entry attribute array for reading the platform orientation attribute.
 */
package unnamed;

public final class OrientationAttrs {
    public static final int[] orientationAttrs = {android.R.attr.orientation};
    public static final int ORIENTATION_INDEX = 0;
}
