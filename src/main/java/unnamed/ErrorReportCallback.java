/*
 * Report callback that saves its message only when the report was sent; exceptions from saving are
 * swallowed.
 */
package unnamed;

public final class ErrorReportCallback implements ErrorReporter.Callback {
    @Override
    public final void onResult(boolean sent) {
        if (sent) {
            try {
                ErrorReporter2.saveReport(message);
            } catch (Exception ignored) {
            }
        }
    }

    public ErrorReportCallback(String message) {
        this.message = message;
    }

    public final String message;
}
