/*
 * RxJava observable that turns a stream of responses into a stream of Result values, so a failure
 * reaches subscribers as a Result.error item instead of an error signal. ResultObserver wraps each
 * subscriber: it passes subscription and completion straight through and wraps each response with
 * Result.response.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.CompositeException;

public final class ResultObservable<T> extends Observable<Result<T>> {
    public final Observable<Response<T>> source;
    
    public ResultObservable(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super Result<T>> observer) {
        this.source.d(new ResultObserver<>(observer));
    }
    
    public static class ResultObserver<R> implements Observer<Response<R>> {
        public final Observer<? super Result<R>> downstream;

        public ResultObserver(Observer<? super Result<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The upstream disposable is passed on unchanged, so disposing downstream disposes the
            // source.
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> response) {
            this.downstream.onNext(Result.response(response));
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        // Errors are delivered downstream as an error result, followed by completion.
        @Override
        public void onError(Throwable e) {
            try {
                this.downstream.onNext(Result.error(e));
            } catch (Throwable innerThrowable) {
                try {
                    // If the subscriber throws while receiving the error result, that throwable is
                    // sent as onError and completion is skipped.
                    this.downstream.onError(innerThrowable);
                } catch (Throwable fatal) {
                    // Fatal errors are rethrown; otherwise both failures go to RxJavaPlugins
                    // together, since the subscriber can no longer take them.
                    Exceptions.throwIfFatal(fatal);
                    RxJavaPlugins.onError(new CompositeException(innerThrowable, fatal));
                }
                return;
            }
            this.downstream.onComplete();
        }
    }
}
