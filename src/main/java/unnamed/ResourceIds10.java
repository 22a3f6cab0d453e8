package unnamed;

/**
 * Holds a raw resource id.
 *
 */
public final class ResourceIds10 {

    /**
     * A compile-time constant, so its users inline it and need recompiling if it changes.
     */
    public static final int resourceId = 2131165271;
}
