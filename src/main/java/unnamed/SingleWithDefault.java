/*
 * Turns an ObservableSource expected to emit at most one item into a Single. One item becomes the
 * success value, no item yields the default, and a second item ends the stream with an
 * IllegalArgumentException. The inner observer also serves as the downstream's Disposable, so
 * disposing the Single disposes the upstream subscription.
 */
package unnamed;

import java.util.NoSuchElementException;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SingleWithDefault<T> extends Single<T> {

    public final ObservableSource<? extends T> source;

    public final T defaultValue;

    public SingleWithDefault(ObservableSource<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleWithDefaultObserver<T>(observer, defaultValue));
    }

    public static final class SingleWithDefaultObserver<T> implements Observer<T>, Disposable {
        public final SingleObserver<? super T> downstream;

        public final T defaultValue;

        public Disposable upstream;

        public T value;

        public boolean done;

        public SingleWithDefaultObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription while one is already set, so upstream stays
            // the first Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // A stored value means one item has already arrived; a second item disposes upstream,
            // errors downstream and sets done so later events are ignored.
            if (value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            value = t;
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // An error after the stream is done can no longer reach downstream, so it goes to
                // the global RxJavaPlugins handler.
                RxJavaPlugins.onError(e);
            } else {
                done = true;
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            T v = value;
            // Clearing value drops the reference once it is delivered. With no item and a null
            // default, downstream gets a NoSuchElementException.
            value = null;
            if (v == null) {
                v = defaultValue;
            }
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

    }
}
