/*
 * Each subscription asks collectionSupplier for its own collection, so two observers never share
 * one, and subscribes a CollectSubscriber that adds every upstream item to it. The subscriber
 * passes itself downstream as the Disposable and forwards disposal upstream. On completion it
 * emits the filled collection once, then onComplete; on error no collection is emitted.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Collect the upstream items into a single collection provided by a
 * callback and emit that as the only item after the upstream onComplete.
 *
 * @param <T> the element type of the source
 * @param <U> the collection type
 */
public final class CollectOperator<T, U extends Collection<? super T>> extends AbstractObservableWithUpstream<T, U> {

    /**
     * Called once per subscribeActual; a null result becomes an error for that observer.
     */
    public final Callable<U> collectionSupplier;

    public CollectOperator(Source<T> source, Callable<U> collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {
        U collection;

        try {
            U supplied = collectionSupplier.call();
            ObjectHelper.requireNonNull(supplied, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
            collection = supplied;
        } catch (Throwable ex) {
            // Fatal errors are rethrown by throwIfFatal; any other failure, including the null
            // check's, reaches the observer through EmptyDisposable.error and the upstream is
            // never subscribed.
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        source.subscribe(new CollectSubscriber<>(observer, collection));
    }

    public static final class CollectSubscriber<T, U extends Collection<? super T>> implements Observer<T>, Disposable {

        public final Observer<? super U> downstream;

        public U collection;

        public Disposable upstream;

        public CollectSubscriber(Observer<? super U> downstream, U collection) {
            this.downstream = downstream;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; a second one is disposed and rejected.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);

            }
        }

        @Override
        public void onNext(T t) {
            // Items are only stored here; nothing goes downstream until onComplete.
            collection.add(t);
        }

        @Override
        public void onError(Throwable t) {
            // Dropping the reference frees the partial collection; nothing is emitted after an
            // error.
            collection = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Read then cleared before emitting, so this subscriber keeps no reference to what it
            // hands over; with an ArrayList supplier, upstream 1, 2, 3 then complete gives a
            // single onNext of [1, 2, 3].
            U c = collection;
            collection = null;
            downstream.onNext(c);
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // upstream is set in onSubscribe, so dispose and isDisposed assume that has already
            // run.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
