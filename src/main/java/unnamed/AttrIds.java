/*
 * Holds a one-element int array of attribute ids and a zero constant.
 */
package unnamed;

public final class AttrIds {
    public static final int[] ATTRS = {2130903987};
    public static final int NONE = 0;
}
