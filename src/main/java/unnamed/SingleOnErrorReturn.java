/*
 * Observable operator that forwards upstream items and completion unchanged but turns an upstream
 * error into one final item computed by the fallback mapper, followed by completion.
 * subscribeActual wraps each observer in an OnErrorReturnObserver. That observer hands itself
 * downstream as the Disposable, so disposing it disposes upstream.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.CompositeException;

/**
 * Emits a fallback value and then completes in case the upstream signals an error.
 *
 * @param <T> the value type
 */
public final class SingleOnErrorReturn<T> extends AbstractObservableWithUpstream<T, T> {
    public final KeyMapper<? super Throwable, ? extends T> fallback;

    public SingleOnErrorReturn(Source<T> source,
                               KeyMapper<? super Throwable, ? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new OnErrorReturnObserver<T>(observer, fallback));
    }

    public static final class OnErrorReturnObserver<T> implements Observer<T>,
            Disposable {
        public final Observer<? super T> downstream;

        public final KeyMapper<? super Throwable, ? extends T> fallback;

        public Disposable upstream;

        public OnErrorReturnObserver(Observer<? super T> actual,
                              KeyMapper<? super Throwable, ? extends T> fallback) {
            this.downstream = actual;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe, so upstream is set only once and downstream
            // is told of the subscription once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            T v;

            try {
                v = fallback.apply(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // RxJava does not allow null items, so a null fallback becomes a NullPointerException
            // whose cause is the original error.
            if (v == null) {
                NullPointerException npe = new NullPointerException("The supplied value is null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }

            // Example: upstream emits 1 and 2, then fails with e; downstream sees 1, 2,
            // fallback.apply(e), then onComplete.
            downstream.onNext(v);
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }

}
