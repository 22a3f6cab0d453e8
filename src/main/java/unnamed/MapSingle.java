/*
 * Single that transforms its source's one success value with a KeyMapper. Subscribing wraps the
 * downstream observer in MapSingleObserver. That observer passes onSubscribe and onError straight
 * through and maps the value in onSuccess.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class MapSingle<T, R> extends Single<R> {

    public final SingleSource<? extends T> source;

    public final KeyMapper<? super T, ? extends R> mapper;

    public MapSingle(SingleSource<? extends T> source, KeyMapper<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super R> t) {
        // Each subscription gets its own wrapping observer, so no state is shared between
        // subscribers.
        source.subscribe(new MapSingleObserver<T, R>(t, mapper));
    }

    public static final class MapSingleObserver<T, R> implements SingleObserver<T> {

        public final SingleObserver<? super R> t;

        public final KeyMapper<? super T, ? extends R> mapper;

        public MapSingleObserver(SingleObserver<? super R> t, KeyMapper<? super T, ? extends R> mapper) {
            this.t = t;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            t.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                v = mapper.apply(value);
                // A null mapped value is turned into an error instead of reaching downstream.
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.b(e);
                // A throwing mapper or a null result ends in onError, and the return keeps
                // onSuccess from also being sent.
                onError(e);
                return;
            }

            t.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            t.onError(e);
        }

    }

}
