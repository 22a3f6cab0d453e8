/*
 * RxJava Scheduler whose work all goes to one ScheduledExecutorService, created in the constructor
 * through SchedulerPurger. Direct tasks are submitted at once when the delay is zero or less, and
 * are scheduled otherwise. The returned disposable holds the executor future so it can cancel the
 * task. Workers share the executor but track their own tasks, so disposing a worker cancels only
 * that worker's pending work. A rejected submission goes to RxJavaPlugins.onError and yields
 * EmptyDisposable instead of throwing.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class SingleScheduler extends Scheduler {

    /**
     * Created with no core threads and shut down at once, so any task handed to this pool is
     * rejected.
     */
    public static final ScheduledExecutorService placeholderPool;

    static {
        placeholderPool = Executors.newScheduledThreadPool(0);
        placeholderPool.shutdown();
    }

    /**
     * Priority comes from the rx2.single-priority system property and is clamped to 1..10, with
     * NORM_PRIORITY (5) when the property is unset. For example, 15 becomes 10 and 0 becomes 1.
     */
    public static final NamedThreadFactory THREAD_FACTORY = new NamedThreadFactory("RxSingleScheduler",
            Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY))), true);

    public final AtomicReference<ScheduledExecutorService> executor;

    /**
     * Creates a SingleScheduler with the default thread factory.
     */
    public SingleScheduler() {
        this(THREAD_FACTORY);
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPurger.newScheduledExecutor(threadFactory);
    }

    /**
     * Creates a SingleScheduler with the given thread factory.
     * @param threadFactory the thread factory to use
     */
    public SingleScheduler(ThreadFactory threadFactory) {
        executor = new AtomicReference<ScheduledExecutorService>();
        // Created eagerly, once per scheduler instance. Every worker and direct call below reads
        // this same executor.
        executor.lazySet(createExecutor(threadFactory));
    }
    @Override
    public Worker createWorker() {
        // Each worker gets its own task set, but every worker shares this scheduler's executor.
        return new SingleWorker(executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledRunnable task = new ScheduledRunnable(RxJavaPlugins.onSchedule(run));
        try {
            Future<?> f;
            // A delay of zero or less is submitted to run as soon as possible. The stored future
            // lets disposal of the returned task cancel it.
            if (delay <= 0L) {
                f = executor.get().submit(task);
            } else {
                f = executor.get().schedule(task, delay, unit);
            }
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return task;
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // scheduleAtFixedRate throws for a period of zero or less, so that case is wrapped in
        // InstantPeriodicTask. Only the first run is submitted here, and setFirst records its
        // future.
        if (period <= 0L) {
            ScheduledExecutorService exec = executor.get();
            InstantPeriodicTask periodicWrapper = new InstantPeriodicTask(decoratedRun, exec);
            Future<?> f;
            try {
                if (initialDelay <= 0L) {
                    f = exec.submit(periodicWrapper);
                } else {
                    f = exec.schedule(periodicWrapper, initialDelay, unit);
                }

                periodicWrapper.setFirst(f);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return periodicWrapper;
        }

        CancellableRunnable task = new CancellableRunnable(decoratedRun);
        Future<?> f;
        try {
            // A positive period uses fixed-rate timing; the future lets disposing the task stop
            // all later runs.
            f = executor.get().scheduleAtFixedRate(task, initialDelay, period, unit);
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return task;
    }

    public static final class SingleWorker extends Scheduler.Worker {
        public final ScheduledExecutorService executor;

        /**
         * Holds this worker's pending tasks so dispose can cancel them together without shutting
         * the shared executor.
         */
        public final CompositeDisposable2 tasks;

        public volatile boolean disposed;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable2();
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            // Once disposed, the worker refuses new work without touching the executor.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            action = RxJavaPlugins.onSchedule(action);

            ParentScheduledRunnable task = new ParentScheduledRunnable(action, tasks);

            // The task is added before submission, so a dispose that races with the submit still
            // reaches it.
            tasks.add(task);

            try {
                Future<?> f;
                if (delayTime <= 0L) {
                    f = executor.submit((Callable) task);
                } else {
                    f = executor.schedule((Callable) task, delayTime, unit);
                }
                task.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejection disposes the whole worker, so later schedule calls return
                // EmptyDisposable at once.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return task;
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }
    }
}
