/*
 * Observable that delivers one fixed value to each subscriber and then completes.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class JustValueSupplier<T> extends Observable<T> implements ScalarCallable<T> {

	public final T value;

	public JustValueSupplier(T value) {
		this.value = value;
	}

	@Override
	public void subscribeActual(Observer<? super T> observer) {
		ObservableScalarXMap.ScalarDisposable<T> upstream = new ObservableScalarXMap.ScalarDisposable<>(observer, value);
		// onSubscribe comes before run, so the observer can dispose first, and then nothing is
		// emitted.
		observer.onSubscribe(upstream);
		upstream.run();
	}

	@Override
	public T call() {
		return value;
	}
}
