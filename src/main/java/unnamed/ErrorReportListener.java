/*
 * Turns on the Facebook SDK's ErrorReportHandler when its feature toggle reports enabled; a
 * disabled toggle does nothing.
 */
package unnamed;

import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

public final class ErrorReportListener implements FeatureToggles.Callback {
    public static final ErrorReportListener INSTANCE = new ErrorReportListener();

    @Override
    public final void onToggle(boolean enabled) {
        if (enabled) {
            ErrorReportHandler.enable();
        }

    }
}
