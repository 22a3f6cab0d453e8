/*
 * Single built from a callback: each subscription creates an emitter, gives it to the observer as
 * its disposable, then runs the source with it. The emitter's atomic slot holds the resource set
 * through setDisposable or setCancellable. It is swapped to the DISPOSED marker on the first
 * terminal signal or on dispose, so only the first of onSuccess or onError reaches the downstream
 * and the resource is released.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class SingleCreator<T> extends Single<T> {
    public SingleCreator(SingleOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        CreateEmitter<T> parent = new CreateEmitter(observer);
        // onSubscribe runs before the source so the observer can dispose before any emission.
        observer.onSubscribe((Disposable) parent);
        try {
            source.subscribe((SingleEmitter) parent);
        } catch (Throwable ex) {
            // Fatal errors are rethrown; others go through onError, which hands them to
            // RxJavaPlugins if a terminal signal was already delivered.
            Exceptions.throwIfFatal(ex);
            parent.onError(ex);
        }
    }

    public final SingleOnSubscribe<T> source;

    public static final class CreateEmitter<T> extends AtomicReference<Disposable> implements SingleEmitter<T>, Disposable {
        public CreateEmitter(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose((AtomicReference) this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void setDisposable(Disposable d) {
            // DisposableHelper.set disposes the previous resource when replacing it, and disposes
            // the new one at once if the emitter is already disposed.
            DisposableHelper.set(this, d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            setDisposable(new CancellableDisposable(c));
        }

        @Override
        public void onError(Throwable throwable) {
            // An error that can no longer be delivered, after success, error or dispose, goes to
            // the global handler instead of being dropped.
            if (!tryOnError(throwable)) {
                RxJavaPlugins.onError(throwable);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The plain read is a fast exit; getAndSet then settles the race, so of two concurrent
            // terminal calls only the one that swaps out a non-DISPOSED value emits.
            Disposable d = get();
            if (d != DisposableHelper.DISPOSED) {
                d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        if (value == null) {
                            // A null value becomes an error for the downstream instead of being
                            // thrown to the caller.
                            downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            downstream.onSuccess(value);
                        }
                    } finally {
                        // The resource is released after the downstream call even if that call
                        // throws; null means none was ever set.
                        if (d != null) {
                            d.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public boolean tryOnError(Throwable throwable) {
            if (throwable == null) {
                throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            Disposable d = get();
            // Returns false without delivering when already terminated or disposed, leaving
            // onError to route the error elsewhere.
            if (d == DisposableHelper.DISPOSED || (d = getAndSet(DisposableHelper.DISPOSED)) == DisposableHelper.DISPOSED) {
                return false;
            }
            try {
                downstream.onError(throwable);
                return true;
            } finally {
                if (d != null) {
                    d.dispose();
                }
            }
        }

        private static final long serialVersionUID = -2467358622224974244L;
        public final SingleObserver<? super T> downstream;
    }
}
