/*
 * Re-emits each upstream signal after a fixed delay on a worker of the given scheduler.
 * subscribeActual creates one worker per subscription, wraps the downstream in a serializing
 * observer unless delayError is set, and subscribes a DelayObserver to the source. The
 * DelayObserver turns each onNext, onError and onComplete into a runnable scheduled on that
 * worker, and both terminal tasks dispose the worker after delivering their signal, which drops
 * any task still pending.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

public final class DelayObservable<T> extends AbstractObservableWithUpstream<T, T> {

    public final long delay;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public final boolean delayError;

    public DelayObservable(ObservableSource<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // Without delayError, errors are scheduled with no delay, so the downstream receives them
        // through SerializedObserver2; with delayError every signal uses the same delay and goes
        // to the observer as passed.
        Observer observer = delayError ? t : new SerializedObserver2<>(t);

        // All signals of this subscription are scheduled on this one worker, and disposing it
        // cancels the tasks that have not run yet.
        Scheduler.Worker w = scheduler.createWorker();
        source.subscribe(new DelayObserver<T>(observer, delay, unit, w, delayError));
    }

    public static final class DelayObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;

        public final long delay;

        public final TimeUnit unit;

        public final Scheduler.Worker w;

        public final boolean delayError;

        public Disposable upstream;

        public DelayObserver(Observer<? super T> actual, long delay, TimeUnit unit, Scheduler.Worker w, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.w = w;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first upstream; a second onSubscribe is not stored and the
            // downstream is not notified again.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // The downstream gets this observer as its disposable, so disposing it cancels
                // both the upstream and the worker.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Each value gets its own task with the full delay, e.g. with a 2 second delay, values
            // arriving at t=0 and t=1 reach the downstream at about t=2 and t=3.
            w.schedule(new OnNextTask(t), delay, unit);
        }

        @Override
        public void onError(Throwable t) {
            // With delayError false the error runs at delay 0 and its task then disposes the
            // worker; e.g. with a 5 second delay, a value from t=0 and an error at t=1 deliver the
            // error near t=1 and the value is never delivered.
            w.schedule(new OnErrorTask(t), delayError ? delay : 0, unit);
        }

        @Override
        public void onComplete() {
            // Completion uses the same delay as values and is scheduled after every value already
            // queued.
            w.schedule(new OnCompleteTask(), delay, unit);
        }

        @Override
        public void dispose() {
            // Disposes the upstream first so no new signals arrive, then the worker so pending
            // ones are cancelled.
            upstream.dispose();
            w.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Reads the worker's state, so this turns true after dispose and also after a terminal
            // task has run.
            return w.isDisposed();
        }

        public final class OnNextTask implements Runnable {
            /**
             * Stored as Object and cast back to T only when the task runs.
             */
            public final Object value;

            public OnNextTask(Object value) {
                this.value = value;
            }

            @Override
            public void run() {
                downstream.onNext((T) value);
            }
        }

        public final class OnErrorTask implements Runnable {
            public final Throwable error;

            public OnErrorTask(Throwable error) {
                this.error = error;
            }

            @Override
            public void run() {
                try {
                    downstream.onError(error);
                } finally {
                    // The worker is disposed even if downstream.onError throws, so no queued task
                    // runs afterwards.
                    w.dispose();
                }
            }
        }

        public final class OnCompleteTask implements Runnable {
            @Override
            public void run() {
                try {
                    downstream.onComplete();
                } finally {
                    // As with errors, the finally disposes the worker even when
                    // downstream.onComplete throws.
                    w.dispose();
                }
            }
        }
    }


}
