/*
 * Holds a main-thread executor, a background executor and an sf.f callback. Builder leaves
 * mainThreadExecutor as it was set, so it may be null. When no background executor was set,
 * Builder supplies one shared two-thread fixed pool. That pool is created on the first such build
 * and kept in a static field.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorConfig<T> {
    public final Executor mainThreadExecutor;
    public final Executor backgroundExecutor;

    public final sf.f<T> callback;

    public ExecutorConfig(Executor mainThreadExecutor, Executor backgroundExecutor, sf.f<T> callback) {
        this.mainThreadExecutor = mainThreadExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.callback = callback;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public sf.f<T> getCallback() {
        return callback;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public static final class Builder<T> {
        public final sf.f<T> callback;
        public Executor mainThreadExecutor;
        public Executor backgroundExecutor;

        public Builder(sf.f<T> callback) {
            this.callback = callback;
        }

        public ExecutorConfig<T> build() {
            if (backgroundExecutor == null) {
                // all configs without a background executor share one pool
                synchronized (lock) {
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2);
                    }
                }
                backgroundExecutor = defaultExecutor;
            }
            return new ExecutorConfig<>(mainThreadExecutor, backgroundExecutor, callback);
        }

        public static final Object lock = new Object();
        /**
         * Static, so one pool serves every Builder for any T, and this class never shuts it down.
         */
        public static Executor defaultExecutor = null;
    }
}
