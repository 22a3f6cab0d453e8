/*
 * Emits each element of an Iterable to an RxJava observer, then completes. subscribeActual gets
 * the iterator and checks it has an element; an error there or an empty source ends the
 * subscription at once. Otherwise an IterableDisposable is handed to the observer, which either
 * takes synchronous fusion and pulls with poll, or leaves the push loop drain to run.
 */
package unnamed;

import java.util.Iterator;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class FromIterable<T> extends Observable<T> {
    public final Iterable<? extends T> source;

    public FromIterable(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        Iterator<? extends T> it;
        try {
            it = source.iterator();
        } catch (Throwable ex) {
            // Fatal throwables are rethrown; the rest are delivered as onSubscribe followed by
            // onError.
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, s);
            return;
        }

        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, s);
            return;
        }

        if (!hasNext) {
            EmptyDisposable.complete(s);
            return;
        }

        IterableDisposable<T> d = new IterableDisposable<>(s, it);
        s.onSubscribe(d);

        // With fusion granted the observer drives iteration through poll, so draining here would
        // compete for the same iterator.
        if (!d.fusionEnabled) {
            d.drain();
        }

    }

    public static final class IterableDisposable<T>
            extends BaseFuseable<T> {

        public final Observer<? super T> downstream;

        public final Iterator<? extends T> iterator;

        public volatile boolean disposed;

        public boolean fusionEnabled;

        public boolean done;

        public boolean firstPolled;

        public IterableDisposable(Observer<? super T> actual, Iterator<? extends T> iterator) {
            this.downstream = actual;
            this.iterator = iterator;
        }

        public boolean isDisposed() {
            return disposed;
        }

        /**
         * Calls next before hasNext because subscribeActual has already seen an element; each
         * later pass rechecks hasNext after emitting.
         */
        public void drain() {
            for (; ; ) {
                if (isDisposed()) {
                    return;
                }

                T t;
                try {
                    t = iterator.next();
                    ObjectHelper.requireNonNull(t, "The iterator returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }
                downstream.onNext(t);

                // The observer may dispose inside onNext, so stop before touching the iterator
                // again.
                if (isDisposed()) {
                    return;
                }

                boolean hasNext;
                try {
                    hasNext = iterator.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                if (!hasNext) {
                    if (!isDisposed()) {
                        downstream.onComplete();
                    }
                    return;
                }
            }
        }

        @Override
        public void clear() {
            // Marks the queue finished so isEmpty and poll report no more items; the iterator
            // itself is not touched.
            done = true;
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        /**
         * Bit 1 is the synchronous mode; any request that includes it is granted, and other
         * requests get 0, leaving drain to push.
         */
        @Override
        public int requestFusion(int mode) {
            // only synchronous fusion is supported
            if ((mode & 1) != 0) {
                fusionEnabled = true;
                return 1;
            }
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return done;
        }

        @Override
        public
        T poll() {
            if (done) {
                return null;
            }

            // The first poll skips hasNext since subscribeActual already checked it; later polls
            // end the sequence by setting done and returning null, which a synchronous consumer
            // reads as completion.
            if (!firstPolled) {
                firstPolled = true;
            } else {
                if (!iterator.hasNext()) {
                    done = true;
                    return null;
                }
            }

            T t = iterator.next();
            ObjectHelper.requireNonNull(t, "The iterator returned a null value");
            return t;
        }
    }
}
