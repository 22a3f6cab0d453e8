package unnamed;

/**
 * Four consecutive int constants, each exactly one above the previous.
 */
public final class LayoutResourceIds {

    public static final int firstResourceId = 2131492967;

    public static final int secondResourceId = 2131492968;

    public static final int thirdResourceId = 2131492969;

    public static final int fourthResourceId = 2131492970;
}
