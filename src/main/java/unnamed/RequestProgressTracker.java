/*
 * Sums the progress of one Graph request and reports it to the request's progress callback,
 * throttled by a threshold read once at construction. Callers raise the expected total with
 * addPendingTotal and the progress with addProgress, and notifyProgress may also be called
 * directly to flush. A report is posted to the handler when one is given, otherwise it runs on the
 * calling thread.
 */
package unnamed;

import android.os.Handler;

import com.facebook.GraphRequest;
import kotlin.jvm.internal.Intrinsics;

public final class RequestProgressTracker {
    public final Handler handler;
    public final GraphRequest request;
    public final long threshold;
    public long currentProgress;
    public long lastReportedProgress;
    public long pendingTotal;

    public RequestProgressTracker(Handler handler, GraphRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.handler = handler;
        this.request = request;
        this.threshold = FacebookSdk.t();
    }

    public final void addPendingTotal(long extraTotal) {
        this.pendingTotal += extraTotal;
    }

    public final void addProgress(long delta) {
        this.currentProgress += delta;
        // Example with threshold 100, last report 0 and total 250: adding 60 reports nothing;
        // adding 50 more (110) reports. Reaching 250 reports even when less than the threshold has
        // passed since the last report.
        if (this.currentProgress >= this.lastReportedProgress + this.threshold || this.currentProgress >= this.pendingTotal) {
            this.notifyProgress();
        }
    }

    public final void notifyProgress() {
        // Returns early when nothing is new since the last report, the total is not yet positive,
        // or the callback does not take progress. lastReportedProgress then stays as it was, so a
        // later call can still report.
        if (this.currentProgress <= this.lastReportedProgress) {
            return;
        }
        GraphRequest.Callback callback = this.request.getCallback();
        long total = this.pendingTotal;
        if (total <= 0L) {
            return;
        }
        if (!(callback instanceof GraphRequest.OnProgressCallback)) {
            return;
        }
        if (this.handler != null) {
            this.handler.post(new ProgressCallbackRunnable(callback, this.currentProgress, total));
        } else {
            ((GraphRequest.OnProgressCallback) callback).onProgress(this.currentProgress, total);
        }

        // Recorded as soon as the report is posted, because the runnable holds its own copy of the
        // two numbers.
        this.lastReportedProgress = this.currentProgress;
    }
}
