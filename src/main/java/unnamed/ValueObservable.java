package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * An observable that hands each new observer a value right after subscribing it.
 *
 * @param <T> the value type of the ValueObservable.
 */
public abstract class ValueObservable<T> extends Observable<T> {

    /**
     * Returns the value emitted right after subscription.
     *
     * @return the value to emit
     */
    public abstract T computeValue();

    public abstract void subscribeListener(Observer<? super T> observer);

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The listener is attached before the first value is computed, so a change made in between
        // is not lost, though the observer may then receive it twice.
        subscribeListener(observer);
        observer.onNext(computeValue());
    }
}
