/*
 * Runs one background thread that calls purge at a fixed period on registered single-thread
 * scheduled executors, dropping their cancelled tasks from the queues. The enabled flag and period
 * are read once from system properties when the class loads, and purging starts right then.
 * Executors are added to the registry through newScheduledExecutor and removed when the purge task
 * finds them shut down.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.schedulers.RxThreadFactory;

/**
 * Periodically purges registered ScheduledThreadPoolExecutors
 * which may have cancelled tasks pending.
 */
public final class SchedulerPurger {
    /**
     * Seconds between purge runs; this is 1 unless rx2.purge-period-seconds is set while purging
     * is enabled.
     */
    public static final int purgePeriodSeconds;
    public static final boolean purgeEnabled;

    /** Registry of all executors that need occasional purging. */
    public static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry =
            new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();

    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<ScheduledExecutorService>();

    static {
        boolean enabled = true;
        int period = 1;
        Map<? extends Object, ? extends Object> properties = System.getProperties();

        if (properties.containsKey("rx2.purge-enabled")) {
            // Boolean.getBoolean is true only for the text "true", ignoring case, so any other
            // value that is present turns purging off.
            enabled = Boolean.getBoolean("rx2.purge-enabled");
        }

        if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
            // A value that is not a valid integer falls back to 1.
            period = Integer.getInteger("rx2.purge-period-seconds", 1).intValue();
        }

        purgeEnabled = enabled;
        purgePeriodSeconds = period;

        // Runs from the static initializer, so the first use of the class starts the purge thread.
        startPurge();
    }

    /**
     * Starts a thread that periodically calls purge on registered executors, if purging is enabled
     * and no such thread is running yet.
     */
    public static void startPurge() {
        if (purgeEnabled) {

            // Compare-and-set loop: a thread that loses the race shuts down the executor it just
            // made and checks again, stopping once a live purge executor is installed.
            for (;;) {
                ScheduledExecutorService current = purgeExecutor.get();
                if (current != null && !current.isShutdown()) {
                    break;
                }
                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                if (purgeExecutor.compareAndSet(current, next)) {

                    PurgeTask task = new PurgeTask();

                    // Both the initial delay and the period are purgePeriodSeconds.
                    next.scheduleAtFixedRate(task, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);

                    return;
                } else {

                    next.shutdownNow();
                }
            }
        }
    }

    /** Creates a new ScheduledExecutorService and registers it for purging when purging is enabled. */
    public static ScheduledExecutorService newScheduledExecutor(ThreadFactory factory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);


        if (purgeEnabled && exec instanceof ScheduledThreadPoolExecutor) {
            purgeRegistry.put((ScheduledThreadPoolExecutor)exec, exec);
        }

        return exec;
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            try {
                // Iterates over a snapshot of the keys so that removing shut-down executors does
                // not disturb the loop.
                List<ScheduledThreadPoolExecutor> list = new ArrayList<ScheduledThreadPoolExecutor>(purgeRegistry.keySet());
                for (ScheduledThreadPoolExecutor exec : list) {
                    if (exec.isShutdown()) {
                        purgeRegistry.remove(exec);
                    } else {
                        exec.purge();
                    }
                }
            } catch (Throwable ex) {
                // Catching every Throwable keeps the fixed-rate schedule alive, because an
                // exception that escapes a scheduled task cancels its later runs.
                RxJavaPlugins.onError(ex);
            }

        }
    }

}
