/*
 * Turns four callbacks into a subscriber whose own AtomicReference value is the upstream listener.
 * The CANCELLED sentinel in that reference marks both disposal and termination. A terminal call
 * that finds it skips its action, and onNext stops once it is set. Failures thrown by a callback
 * go to onError or to RxJavaPlugins rather than back upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.CompositeException;

public final class LambdaSubscriber<T> extends AtomicReference<CancelableProgressListener> implements ValueObserver<T>, CancelableProgressListener, Disposable {

    /**
     * Needed because AtomicReference is Serializable.
     */
    private static final long serialVersionUID = -7251123623727029452L;

    public final ThrowingConsumer<? super T> onNextAction;

    public final ThrowingConsumer<? super Throwable> onErrorAction;

    public final ThrowingRunnable onCompleteAction;

    public final ThrowingConsumer<? super CancelableProgressListener> onSubscribeAction;

    public LambdaSubscriber(ThrowingConsumer<? super T> onNextAction,
                            ThrowingConsumer<? super Throwable> onErrorAction,
                            ThrowingRunnable onCompleteAction,
                            ThrowingConsumer<? super CancelableProgressListener> onSubscribeAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeAction = onSubscribeAction;
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextAction.accept(t);
            } catch (Throwable e) {
                // A failing onNext action cancels upstream and then ends the stream through
                // onError.
                Exceptions.throwIfFatal(e);
                get().cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        CancelableProgressListener s = get();
        if (s != CancellationHelper.CANCELLED) {
            // Marked cancelled before the action runs, so a terminal call made from within the
            // action finds the sentinel.
            lazySet(CancellationHelper.CANCELLED);
            try {
                onErrorAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The original error and the handler's failure reach the global handler together.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        } else {
            // An error after termination or cancel is not dropped but sent to the global handler.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        CancelableProgressListener s = get();
        if (s != CancellationHelper.CANCELLED) {
            lazySet(CancellationHelper.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(CancelableProgressListener s) {
        if (CancellationHelper.trySet(this, s)) {
            try {
                // The action receives this subscriber, not s, so it cancels through this
                // subscriber's cancel method.
                onSubscribeAction.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                s.cancel();
                onError(e);
            }
        }
    }

    @Override
    public void cancel() {
        CancellationHelper.cancelReference(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    public boolean isDisposed() {
        return get() == CancellationHelper.CANCELLED;
    }

    @Override
    public void onProgress(long w) {
        get().onProgress(w);
    }
}
