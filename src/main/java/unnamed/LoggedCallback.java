/*
 * Each of d, e and f first calls a logger method with requestKey and requestId, then calls a
 * callback method. d calls callback.b(), e calls callback.a(exception), and f calls
 * callback.d(result, 1). Extras maps are built only when logger.g returns true for that key and
 * id; otherwise null is passed. The three get…Extras methods return null, and subclasses may
 * override them. The constructor calls logger.e once.
 */
package unnamed;

import java.util.Map;

import javax.annotation.Nullable;

public abstract class LoggedCallback<T> extends v20<T> {
    public final be0<T> callback;
    public final if0 logger;
    public final String requestId;
    public final gf0 requestKey;

    public LoggedCallback(
            be0<T> callable, if0 requestListener, gf0 requestContext,
            String producerName) {
        this.callback = callable;
        this.logger = requestListener;
        // requestId is taken from the producerName argument, and requestKey from requestContext.
        this.requestId = producerName;
        this.requestKey = requestContext;

        logger.e(this.requestKey, this.requestId);
    }

    @Override
    public void d() {
        logger.d(
                requestKey,
                requestId,
                logger.g(requestKey, requestId) ? getCancellationExtras() : null);
        callback.b();
    }

    @Override
    public void e(Exception exception) {
        logger.k(
                requestKey, requestId, exception,
                logger.g(requestKey, requestId) ? getErrorExtras(exception) : null);
        callback.a(exception);
    }

    @Override
    public void f(@Nullable T result) {
        logger.j(
                requestKey,
                requestId,
                logger.g(requestKey, requestId) ? getResultExtras(result) : null);
        callback.d(result, 1);
    }

    @Nullable
    public Map<String, String> getCancellationExtras() {
        return null;
    }

    @Nullable
    public Map<String, String> getErrorExtras(Exception exception) {
        return null;
    }

    @Nullable
    public Map<String, String> getResultExtras(@Nullable T result) {
        return null;
    }
}
