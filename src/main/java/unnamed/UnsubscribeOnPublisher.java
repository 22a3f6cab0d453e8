/*
 * Observable operator that subscribes to its source on the given scheduler. The observer receives
 * this operator's subscriber through onSubscribe before the scheduled task runs. The subscriber
 * keeps two disposables: its own reference holds the scheduled subscribe task, and upstream holds
 * the source's disposable. dispose clears both, so disposing early cancels a subscription that has
 * not run yet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

public final class UnsubscribeOnPublisher<T> extends AbstractObservableWithUpstream<T, T> {

    public final Scheduler scheduler;

    public UnsubscribeOnPublisher(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        final UnsubscribeOnSubscriber<T> us = new UnsubscribeOnSubscriber<T>(observer);
        observer.onSubscribe(us);
        // scheduleDirect runs DisposeTask, which performs source.subscribe on the scheduler.
        us.setDisposable(scheduler.scheduleDirect(new DisposeTask(us)));
    }

    public final class DisposeTask implements Runnable {
        public final UnsubscribeOnSubscriber<T> us;

        public DisposeTask(UnsubscribeOnSubscriber<T> us) {
            this.us = us;
        }

        @Override
        public void run() {
            source.subscribe(us);
        }
    }

    public static final class UnsubscribeOnSubscriber<T>
            extends AtomicReference<Disposable>
            implements Observer<T>, Disposable {

        private static final long serialVersionUID = 8094547886072529208L;
        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> upstream;

        public UnsubscribeOnSubscriber(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<Disposable>();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable s) {
            // Holds the source's disposable. If dispose already ran, replace disposes the incoming
            // one at once.
            DisposableHelper.replace(upstream, s);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        public void setDisposable(Disposable d) {
            // If dispose ran before scheduleDirect returned, replace disposes the scheduled task
            // immediately.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reflects only the scheduled-task reference, which dispose always marks along with
            // upstream.
            return DisposableHelper.isDisposed(get());
        }
    }
}
