/*
 * Gathers every item an ObservableSource emits into one collection and hands it over as a Single
 * when the source completes. Each subscription gets a fresh ArrayList sized by the capacity hint.
 * A ToCollectionObserver is subscribed to the source and adds items until onComplete passes the
 * filled list downstream, or until onError drops the list and forwards the error. fuseToObservable
 * offers the same gathering as an Observable through ObservableToList.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableToList;

public final class ObservableToCollection<T, U extends Collection<? super T>> extends Single<U> implements FuseToObservable<U> {

    public final ObservableSource<T> source;
    public final Callable<U> collectionSupplier;

    public ObservableToCollection(ObservableSource<T> source, int defaultCapacityHint) {
        this.source = source;
        // The raw cast lets the ArrayList-producing supplier stand in for a supplier of U.
        this.collectionSupplier = (Callable) Functions.createArrayList(defaultCapacityHint);
    }

    @Override
    public Observable<U> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableToList<>(source, collectionSupplier));
    }

    @Override
    public void subscribeActual(SingleObserver<? super U> observer) {
        U collection;

        // A supplier that throws or returns null ends the subscription with an error before the
        // source is subscribed. throwIfFatal rethrows fatal errors instead of delivering them.
        try {
            collection = ObjectHelper.requireNonNull(collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        source.subscribe(new ToCollectionObserver<>(observer, collection));
    }

    public static final class ToCollectionObserver<T, U extends Collection<? super T>> implements Observer<T>, Disposable {

        public final SingleObserver<? super U> downstream;

        public Disposable upstream;

        public U collection;

        public ToCollectionObserver(SingleObserver<? super U> actual, U collection) {
            this.downstream = actual;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second upstream, so downstream.onSubscribe runs only for the
            // first one.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T element) {
            collection.add(element);
        }

        @Override
        public void onError(Throwable e) {
            // The gathered items are dropped, so a failed source delivers only the error.
            collection = null;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Example: items 1, 2, 3 then completion deliver [1, 2, 3]. The field is cleared
            // first, so this observer no longer holds the list once it is handed downstream.
            U c = collection;
            collection = null;
            downstream.onSuccess(c);
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
