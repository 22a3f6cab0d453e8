package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * A task with one outcome: result, error or cancellation. The first trySet* call wins and later
 * calls return false. Continuations added before completion run when it completes; those added
 * afterwards are scheduled at once.
 */
public class Task2<TResult> {
    public static final ExecutorService BACKGROUND_EXECUTOR = TaskExecutors.getBackgroundExecutor();

    public static final Executor IMMEDIATE_EXECUTOR = TaskExecutors.getImmediateExecutor();

    public static final Executor UI_EXECUTOR = ExecutorHelper.getMainExecutor();

    /**
     * Shared completed tasks that forResult hands out for null and Boolean values, so callers get
     * the same instance each time.
     */
    public static Task2<?> NULL_RESULT = new Task2<>(null);
    public static Task2<Boolean> TRUE_RESULT = new Task2<>(Boolean.TRUE);
    public static Task2<Boolean> FALSE_RESULT = new Task2<>(Boolean.FALSE);

    static {
        new Task2<>(true);
    }

    /**
     * Every state field below is read and written while holding this lock.
     */
    public final Object lock = new Object();
    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean errorHandled;
    public ReferenceFinalizer unobservedErrorNotifier;


    /**
     * Set to null once the continuations have run. continueWithExecutor checks completed under the
     * lock before adding, so it never adds to the null list.
     */
    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();

    public Task2() {
    }

    /**
     * Creates a task that is already completed.
     */
    public Task2(TResult result) {
        // Completes the task inside the constructor, so no continuation can be queued before the
        // result exists.
        trySetResult(result);
    }

    /**
     * Creates a task that is already completed.
     */
    public Task2(boolean cancelled) {
        // true completes the task as cancelled; false completes it with a null result.
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    public interface UnobservedExceptionHandler {
        void onUnobservedException(Task2<?> task, UnobservedException e);
    }

    /**
     * Called from the wrapper queued by continueWithExecutor once the task completes. It hands
     * straight to runContinuation.
     */
    public static void scheduleContinuation(TaskCompletionSource source,
                                            Continuation continuation, Task2 task, Executor executor, CancellationToken ct) {
        Task2.runContinuation(source, continuation, task, executor, ct);

    }

    public static <TResult> Task2<TResult> callAsync(Callable<TResult> callable, Executor executor) {
        return callAsyncWithToken(callable, executor, null);
    }

    /**
     * The callable runs on the executor. Its return value completes the task, a
     * CancellationException cancels it and any other Exception faults it. If execute itself
     * throws, the task faults with an ExecutorFailure wrapping that exception.
     */
    public static <TResult> Task2<TResult> callAsyncWithToken(final Callable<TResult> callable,
                                                              Executor executor, final CancellationToken ct) {
        final TaskCompletionSource<TResult> task = new TaskCompletionSource<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (ct != null) {
                        ct.throwIfCancellationRequested();
                    }
                    try {
                        task.setResult(callable.call());
                    } catch (CancellationException e) {
                        task.setCancelled();
                    } catch (Exception e) {
                        task.setError(e);
                    }
                }
            });
        } catch (Exception e) {
            task.setError(new ExecutorFailure(e));
        }
        return task.getTask();
    }

    /**
     * null and Boolean values return shared singletons; any other value gets a new completed task.
     * For example, forResult(true) twice returns TRUE_RESULT both times.
     */
    public static <TResult> Task2<TResult> forResult(TResult value) {
        if (value == null) {
            return (Task2<TResult>) NULL_RESULT;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? (Task2<TResult>) TRUE_RESULT : (Task2<TResult>) FALSE_RESULT;
        }
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(value);
        return source.getTask();
    }

    /**
     * Creates a faulted task.
     *
     * @param error The exception to be stored in the error state.
     * @return The faulted task.
     */
    public static <TResult> Task2<TResult> forError(Exception error) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setError(error);
        return source.getTask();
    }


    /**
     * volatile, so a handler set on one thread is seen by the thread that faults a task. While it
     * is null, faulted tasks create no ReferenceFinalizer.
     */
    public static volatile UnobservedExceptionHandler unobservedExceptionHandler;

    public static UnobservedExceptionHandler getUnobservedExceptionHandler() {
        return unobservedExceptionHandler;
    }

    /**
     * Adds a continuation that runs on the immediate executor, returning a new task that completes after the
     * continuation has finished running.
     */
    public <TContinuationResult> Task2<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWithExecutor(continuation, IMMEDIATE_EXECUTOR, null);
    }

    /**
     * Adds a continuation that will be scheduled using the executor, returning a new task that
     * completes after the continuation has finished running.
     */
    public <TContinuationResult> Task2<TContinuationResult> continueWithExecutor(final Continuation<TResult, TContinuationResult> continuation, final Executor executor, final CancellationToken ct) {
        boolean completed;
        final TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();
        // Checking completed and queueing happen in one locked block, so a concurrent completion
        // either finds the queued entry or this call sees completed. Either way the continuation
        // runs exactly once, outside the lock.
        synchronized (lock) {
            completed = isCompleted();
            if (!completed) {
                continuations.add(new Continuation<TResult, Void>() {
                    @Override
                    public Void then(Task2<TResult> task) {
                        Task2.scheduleContinuation(tcs, continuation, task, executor, ct);
                        return null;
                    }
                });
            }
        }
        if (completed) {
            runContinuation(tcs, continuation, this, executor, ct);
        }
        return tcs.getTask();
    }


    /**
     * The continuation's return value sets tcs's result, a CancellationException cancels tcs, and
     * any other Exception faults it. A rejected execute faults tcs with ExecutorFailure.
     */
    public static <TContinuationResult, TResult> void runContinuation(final TaskCompletionSource<TContinuationResult> tcs, final Continuation<TResult, TContinuationResult> continuation,
                                                                      final Task2<TResult> task, Executor executor, final CancellationToken ct) {
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (ct != null) {
                        ct.throwIfCancellationRequested();
                    }
                    try {
                        TContinuationResult result = continuation.then(task);
                        tcs.setResult(result);
                    } catch (CancellationException e) {
                        tcs.setCancelled();
                    } catch (Exception e) {
                        tcs.setError(e);
                    }
                }
            });
        } catch (Exception e) {
            tcs.setError(new ExecutorFailure(e));
        }
    }


    /**
     * Returns the error that caused the task to fault and marks it as observed.
     */
    public Exception getError() {
        // Reading a non-null error marks it observed and clears and drops the ReferenceFinalizer
        // that trySetError created.
        synchronized (lock) {
            if (error != null) {
                errorHandled = true;
                if (unobservedErrorNotifier != null) {
                    unobservedErrorNotifier.clear();
                    unobservedErrorNotifier = null;
                }
            }

            return error;
        }
    }

    /**
     * Returns the result of the task, if set.
     */
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /**
     * Returns whether this task has been cancelled.
     *
     * @return Returns {@code true} if this task has been cancelled; otherwise, {@code false}.
     */
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    /**
     * Returns whether this task has completed. A task is complete if it was successful, faulted, or cancelled.
     *
     * @return {@code true} if this task has completed, otherwise {@code false}.
     */
    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * Returns whether this task has faulted.
     *
     * @return {@code true} if this task has faulted, otherwise {@code false}.
     */
    public boolean isFaulted() {
        synchronized (lock) {
            // Goes through getError, so asking whether the task faulted also marks its error as
            // observed.
            return getError() != null;
        }
    }

    /**
     * Changes the state of the task to be completed.
     */
    public boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
            // Wakes threads waiting on the lock, then runs the continuations while still holding
            // it.
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Changes the state of the task to be completed.
     */
    public boolean trySetError(Exception error) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.error = error;
            // Reset before runContinuations. A continuation that calls getError sets errorHandled
            // back to true, and then no finalizer is created below.
            this.errorHandled = false;
            lock.notifyAll();
            runContinuations();

            // A finalizer is created only when no continuation read the error and a handler is
            // installed.
            if (!errorHandled && Task2.getUnobservedExceptionHandler() != null) {
                unobservedErrorNotifier = new ReferenceFinalizer(this);
            }
            return true;
        }
    }

    /**
     * Changes the state of the task to be completed.
     */
    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Runs the queued continuations in order under the lock, then nulls the list, so it must run
     * once per task. A checked exception is wrapped in RuntimeException and skips the remaining
     * continuations.
     */
    public final void runContinuations() {
        synchronized (lock) {
            for (Continuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.then(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            continuations = null;
        }
    }

}
