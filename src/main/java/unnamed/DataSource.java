/*
 * Contract for an asynchronous source of T results. Callers can query its finished state,
 * progress, failure, result and extras, close it, or subscribe a TaskListener along with an
 * Executor.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public interface DataSource<T> {

    boolean isFinished();

    boolean hasResult();

    @Nullable
    Throwable getFailure();

    boolean close();

    float getProgress();

    boolean hasMultipleResults();

    @Nullable
    Map<String, Object> getExtras();

    @Nullable
    T getResult();

    void subscribe(
            TaskListener<T> taskListener,
            Executor executor
    );
}
