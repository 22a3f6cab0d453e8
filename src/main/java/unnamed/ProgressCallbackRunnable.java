/*
 * Carries one progress value and its total so a report can be posted to a Handler and delivered
 * later on that handler's thread to a Graph request's progress callback.
 */
package unnamed;

import com.facebook.GraphRequest;

public final class ProgressCallbackRunnable implements Runnable {
    public final GraphRequest.Callback callback;
    public final long progress;
    public final long total;

    @Override
    public final void run() {
        if (CrashShieldHandler.d(this)) {
            return;
        }
        try {
            ((GraphRequest.OnProgressCallback) this.callback).onProgress(this.progress, this.total);
            return;
        } catch (Throwable e) {
            // Any Throwable from onProgress is caught and passed on with this runnable, so it
            // never escapes run on the handler thread.
            CrashShieldHandler.b(e, this);
        }

    }

    public ProgressCallbackRunnable(GraphRequest.Callback callback, long progress, long total) {
        super();
        this.callback = callback;
        this.progress = progress;
        this.total = total;
    }
}
