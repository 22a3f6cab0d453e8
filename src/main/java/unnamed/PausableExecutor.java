/*
 * Runs commands on a wrapped Executor, or holds them in a queue while the paused flag is set. Both
 * entry points synchronize on the instance, so the flag and the queue are read and changed under
 * one lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

public class PausableExecutor implements MainThreadExecutor {

    public final Executor executor;

    /**
     * Commands deferred while paused, appended at the tail in arrival order.
     */
    public final Deque<Runnable> pendingTasks;

    public boolean paused = false;

    public PausableExecutor(Executor executor) {
        ArgumentChecks.checkNotNull(executor);
        this.executor = executor;
        this.pendingTasks = new ArrayDeque<>();
    }

    @Override
    public synchronized void postToMain(Runnable command) {
        // Removes only the first equal occurrence, and does nothing if the command is not queued.
        this.pendingTasks.remove(command);
    }

    @Override
    public synchronized void postDelayedToMain(Runnable command) {
        // When true, the command waits in the queue instead of running now.
        if (this.paused) {
            this.pendingTasks.add(command);
        } else {
            this.executor.execute(command);
        }
    }
}
