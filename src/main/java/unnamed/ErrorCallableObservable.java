/*
 * Observable that emits no items and signals only an error, obtained from the supplier anew at
 * each subscription.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ErrorCallableObservable<T> extends Observable<T> {
    public ErrorCallableObservable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Throwable throwable;
        try {
            // If the supplier throws, or returns null and so fails the non-null check, that
            // exception is delivered instead; fatal errors are rethrown by throwIfFatal rather
            // than delivered.
            throwable = errorSupplier.call();
            ObjectHelper.requireNonNull(throwable, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable ex) {
            throwable = ex;
            Exceptions.throwIfFatal(ex);
        }
        // Gives the observer an empty disposable and then the error.
        EmptyDisposable.error(throwable, observer);
    }

    public final Callable<? extends Throwable> errorSupplier;
}
