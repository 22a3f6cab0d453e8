package unnamed;

/**
 * Thrown by ItemAdapter.indexOf for a section that was never registered.
 */
public class ItemNotFoundException extends RuntimeException {
    public ItemNotFoundException(String message) {
        super(message);
    }
}
