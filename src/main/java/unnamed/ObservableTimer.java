/*
 * Observable that waits the given delay on the scheduler, then emits 0L and completes.
 * TimerRunnable is both the Disposable given to the observer and the task scheduled; its
 * AtomicReference holds the scheduled task, so disposing the subscription cancels the pending
 * wait.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Emits a single value to the observer after a given delay.
 */
public final class ObservableTimer extends Observable<Long> {
    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;

    public ObservableTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        TimerRunnable run = new TimerRunnable(observer);
        observer.onSubscribe(run);
        // trySet is used because the observer may dispose before scheduleDirect returns; in that
        // case the reference is already DISPOSED and the new task is disposed instead of stored.
        run.setResource(scheduler.scheduleDirect(run, delay, unit));
    }

    public static final class TimerRunnable extends AtomicReference<Disposable>
            implements Disposable, Runnable {

        private static final long serialVersionUID = -2809475196591179431L;

        public final Observer<? super Long> downstream;

        public TimerRunnable(Observer<? super Long> downstream) {
            this.downstream = downstream;
        }

        public boolean isDisposed() {
            // Only the DISPOSED marker counts; the EmptyDisposable set after firing does not.
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            if (!isDisposed()) {
                downstream.onNext(0L);
                // After the value is sent, the finished task is replaced so a later dispose does
                // not try to cancel it.
                lazySet(EmptyDisposable.INSTANCE);
                downstream.onComplete();
            }
        }

        public void setResource(Disposable d) {
            DisposableHelper.trySet(this, d);
        }
    }
}
