/*
 * Combines SingleObserver2 with Disposable, so one object can both receive results and be
 * cancelled.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableObserver <T> extends SingleObserver2<T>, Disposable {
}
