package unnamed;

/**
 * The status StatusHolder keeps.
 */
public enum ResultStatus {
    SUCCESS
}
