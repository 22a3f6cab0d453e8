package unnamed;

/**
 * Reads an optional flag (an argument that may be missing): null counts as false.
 */
public final class BooleanHelper {
    public static final BooleanHelper INSTANCE = new BooleanHelper();

    private BooleanHelper() {
    }

    public boolean orFalse(Boolean value) {
        return value != null && value;
    }
}
