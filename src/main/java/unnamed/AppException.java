/*
 * A final ReportedException subtype that can be built with or without a message.
 */
package unnamed;

public final class AppException extends ReportedException {
  public AppException() {
  }

  public AppException(final String message) {
    super(message);
  }

  public static final long serialVersionUID = 1L;
}
