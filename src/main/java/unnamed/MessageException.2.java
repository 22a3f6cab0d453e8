package unnamed;

/**
 * Exception that carries only a message.
 */
public final class MessageException extends ReportedException {
    /**
     * Fixed so the serialized form stays stable.
     */
    public static final long serialVersionUID = 1L;

    public MessageException(String message) {
        super(message);
    }
}
