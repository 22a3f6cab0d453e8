package unnamed;

public enum StepKind {
    FIRST,
    SECOND;

    /**
     * Fetch all available values for enum.
     */
    public static final StepKind[] allValues() {
        // Each call builds a new array in declaration order.
        return new StepKind[]{FIRST, SECOND};
    }
}
