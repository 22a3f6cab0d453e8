/*
 * ReportedException subtype that carries only a message; its serialVersionUID is fixed at 1.
 */
package unnamed;

public final class MessageException extends ReportedException {

    public static final long serialVersionUID = 1L;

    public MessageException(final String message) {
        super(message);
    }
}
