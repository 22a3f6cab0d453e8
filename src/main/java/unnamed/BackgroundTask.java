/*
 * Runs a task's work on a shared thread pool, then hands the result step back to the Android main
 * thread. A subclass implements doInBackground, and a caller invokes execute. That wraps the task
 * in an ExecuteRunnable and submits it to the static executor. After doInBackground returns on a
 * pool thread, the runnable posts a PostExecuteRunnable to the main-looper handler, which calls
 * the task's onPostExecute there. Every instance shares the same handler, queue, thread factory
 * and pools, all created once when the class is initialised.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask extends BaseTask {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread regardless of
     * which thread posts.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler getMainHandler() {
        return mainHandler;
    }

    // Runs the background work on the pool, then posts the result step to the main thread.
    public class ExecuteRunnable implements Runnable {
        public BackgroundTask owner = BackgroundTask.this;

        @Override
        public void run() {
            if (owner != null) {
                owner.doInBackground();
                getMainHandler().post((Runnable) new PostExecuteRunnable(owner));
            }
        }
    }

    /**
     * Static, so it holds only the task reference it is given rather than an enclosing instance.
     */
    public static class PostExecuteRunnable implements Runnable {
        public BackgroundTask task;

        public PostExecuteRunnable(
                final BackgroundTask task
        ) {
            this.task = task;
        }

        @Override
        public void run() {
            if (this.task != null) {
                this.task.onPostExecute();
            }
        }
    }

    /**
     * With 4 processors the core size is 5 and the maximum is 1009; threads above the core count
     * end after 1 second idle.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1 + 1000;
    public static final ThreadFactory threadFactory = new BackgroundTask.BackgroundThreadFactory();
    /**
     * ThreadPoolExecutor starts threads beyond the core size only once this 128-slot queue is
     * full; when the pool is at its maximum and the queue is full, execute throws
     * RejectedExecutionException.
     */
    public static final BlockingQueue workQueue = new LinkedBlockingQueue(128);
    public static final Executor executor;
    public static final ScheduledExecutorService scheduledExecutor;

    static {
        scheduledExecutor = Executors.newScheduledThreadPool(BackgroundTask.CORE_POOL_SIZE);

        executor = new ThreadPoolExecutor(
                BackgroundTask.CORE_POOL_SIZE,
                BackgroundTask.MAX_POOL_SIZE,
                1L,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory
        );
    }

    public void execute() {
        executor.execute((Runnable) (new BackgroundTask.ExecuteRunnable()));
    }

    public abstract void doInBackground();

    public static class BackgroundThreadFactory implements ThreadFactory {

        public final AtomicInteger threadNumber;

        @Override
        public final Thread newThread(Runnable r) {
            // The counter belongs to the one shared factory, so names run "BackgroundTask #1",
            // "#2" and so on across the whole pool.
            Thread t = new Thread(r, "BackgroundTask #" + this.threadNumber.getAndIncrement());
            return t;
        }

        public BackgroundThreadFactory() {
            super();

            this.threadNumber = new AtomicInteger(1);
        }
    }
}
