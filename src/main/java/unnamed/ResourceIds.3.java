package unnamed;

public final class ResourceIds {

    /**
     * static final int is inlined into callers at compile time.
     */
    public static final int RESOURCE_ID = 2131165846;
}
