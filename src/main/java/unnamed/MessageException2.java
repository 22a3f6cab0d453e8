/*
 * Defines a ReportedException that carries only a message and has a fixed serial version.
 */
package unnamed;

public final class MessageException2 extends ReportedException {
    public static final long serialVersionUID = 1L;

    public MessageException2(String message) {
        super(message);
    }
}
