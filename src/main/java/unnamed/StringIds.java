package unnamed;

/**
 * Two integer constants, first and second, with consecutive values.
 */
public final class StringIds {

    public static final int first = 2131886875;
    public static final int second = 2131886876;
}
