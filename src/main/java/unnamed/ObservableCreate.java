/*
 * Turns an ObservableOnSubscribe callback into an Observable by giving it a CreateEmitter tied to
 * each subscriber. The emitter is handed to the observer through onSubscribe before the source
 * runs, so the observer can dispose before any value arrives. The emitter's AtomicReference holds
 * the current resource; onError and onComplete dispose it, after which onNext is ignored and
 * errors go to RxJavaPlugins.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ObservableCreate<T> extends Observable<T> {

    public final ObservableOnSubscribe<T> source;

    public ObservableCreate(ObservableOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        CreateEmitter<T> parent = new CreateEmitter<T>(observer);
        observer.onSubscribe(parent);

        try {
            // Exceptions thrown by the source become an onError on the emitter, while fatal errors
            // are rethrown by throwIfFatal.
            source.subscribe(parent);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            parent.onError(ex);
        }
    }

    public static final class CreateEmitter<T>
            extends AtomicReference<Disposable>
            implements ObservableEmitter<T>, Disposable  {


        /**
         * Needed because AtomicReference is Serializable.
         */
        private static final long serialVersionUID = -3434801548987643227L;

        public final Observer<? super T> downstream;

        public CreateEmitter(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable t) {
            if (!tryOnError(t)) {
                // An error arriving after disposal cannot reach the observer, so it goes to the
                // global RxJavaPlugins handler.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onNext(T t) {
            // A null value ends the sequence with a NullPointerException instead of being
            // delivered.
            if (t == null) {
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }

            if (!isDisposed()) {
                downstream.onNext(t);
            }
        }

        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable)get());
        }

        /**
         * Returns false without delivering anything when already disposed; the finally block
         * disposes even if the observer's onError throws.
         */
        public boolean tryOnError(Throwable t) {
            if (t == null) {
                t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            if (!isDisposed()) {
                try {
                    downstream.onError(t);
                } finally {
                    dispose();
                }
                return true;
            }
            return false;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void setDisposable(Disposable d) {
            // DisposableHelper.set disposes any resource already held; if the emitter is already
            // disposed, the new resource is disposed at once.
            DisposableHelper.set(this, d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            // The Cancellable is wrapped so its cancel runs when the emitter is disposed or
            // replaced.
            setDisposable(new CancellableDisposable(c));
        }

        @Override
        public ObservableEmitter<T> serialize() {
            final CreateEmitter<T> self = this;
            // Signal methods are synchronized on this wrapper, so calls made through one wrapper
            // never overlap; each serialize call on the emitter creates a separate wrapper with
            // its own lock.
            return new ObservableEmitter<T>() {
                @Override
                public synchronized void onNext(T t) {
                    self.onNext(t);
                }

                @Override
                public synchronized void onError(Throwable t) {
                    self.onError(t);
                }

                @Override
                public synchronized void onComplete() {
                    self.onComplete();
                }

                @Override
                public synchronized boolean tryOnError(Throwable t) {
                    return self.tryOnError(t);
                }

                @Override
                public void setDisposable(Disposable d) {
                    self.setDisposable(d);
                }

                @Override
                public void setCancellable(Cancellable c) {
                    self.setCancellable(c);
                }

                @Override
                public boolean isDisposed() {
                    return self.isDisposed();
                }

                @Override
                public ObservableEmitter<T> serialize() {
                    // Already serialized, so it returns itself.
                    return this;
                }
            };
        }

        @Override
        public void onComplete() {
            if (!isDisposed()) {
                try {
                    downstream.onComplete();
                } finally {
                    dispose();
                }
            }
        }
    }
}
