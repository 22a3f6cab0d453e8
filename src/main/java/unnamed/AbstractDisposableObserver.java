package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * An Observable that is at the same time an Observer of the same value type.
 *
 * @param <T> the value type
 */
public abstract class AbstractDisposableObserver<T> extends Observable<T> implements Observer<T> {
}
