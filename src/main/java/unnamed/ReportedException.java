/*
 * Runtime exception whose message-only constructor may send an error report, and whose toString
 * shows only the message.
 */
package unnamed;

import java.util.Random;

public class ReportedException extends RuntimeException {
    public ReportedException() {
    }

    public ReportedException(String message) {
        super(message);
        Random r = new Random();
        // Reporting needs a non-null message, the feature flag, and nextInt(100) above 50: values
        // 51 to 99, i.e. 49 of 100 draws. The other constructors never report.
        if (message != null && FeatureManager.isErrorReportingEnabled() && r.nextInt(100) > 50) {
            ErrorReporter.report(ErrorReporter.Type.ErrorReport, new ErrorReportCallback(message));
        }
    }

    public ReportedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReportedException(Throwable cause) {
        super(cause);
    }

    @Override
    public String toString() {
        String message = this.getMessage();

        // No class name prefix; a null message gives an empty string.
        return message == null
                ? ""
                : message;
    }

    public static final long serialVersionUID = 1L;
}
