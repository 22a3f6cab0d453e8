/*
 * Global hooks that may replace how a Scheduler is made from a Callable, or swap one Scheduler for
 * another. With no hook set, initScheduler just calls the Callable and decorateScheduler returns
 * its input. A throwable from a hook or from the Callable is passed to Exceptions.a.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Scheduler;

public final class SchedulerHooks {
    /**
     * Volatile so a hook set on one thread is seen on others; each reader copies it to a local
     * once, so a change made between the null check and the call cannot affect that call.
     */
    public static volatile KeyMapper<Callable<Scheduler>, Scheduler> initHandler;
    public static volatile KeyMapper<Scheduler, Scheduler> schedulerHandler;

    public static <T, R> R applyHandler(KeyMapper<T, R> keyMapper, T t) {
        try {
            return keyMapper.apply(t);
        } catch (Throwable th) {
            // Exceptions.a always throws
            Exceptions.a(th);
            // Never reached; the throw lets the method end without returning a value.
            throw null;
        }
    }

    public static Scheduler applyInitScheduler(KeyMapper<Callable<Scheduler>, Scheduler> keyMapper, Callable<Scheduler> callable) {

        // A null from the hook fails here with "Scheduler Callable returned null".
        return (Scheduler) Objects.requireNonNull(applyHandler(keyMapper, callable), "Scheduler Callable returned null");
    }

    public static Scheduler callScheduler(Callable<Scheduler> callable) {
        try {
            return (Scheduler) Objects.requireNonNull(callable.call(), "Scheduler Callable returned null");
        } catch (Throwable th) {
            Exceptions.a(th);
            throw null;
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        Objects.requireNonNull(callable, "scheduler == null");
        KeyMapper<Callable<Scheduler>, Scheduler> keyMapper = initHandler;
        if (keyMapper == null) {
            return callScheduler(callable);
        }
        return applyInitScheduler(keyMapper, callable);
    }

    public static Scheduler decorateScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        KeyMapper<Scheduler, Scheduler> keyMapper = schedulerHandler;
        if (keyMapper == null) {
            return scheduler;
        }
        return (Scheduler) applyHandler(keyMapper, scheduler);
    }
}
