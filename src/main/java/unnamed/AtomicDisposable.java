/*
 * Holds one Disposable in an atomic reference so it can be checked, disposed or replaced from any
 * thread; dispose swaps in DisposableHelper's disposed marker and disposes the previous value, and
 * isDisposed tests for that marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class AtomicDisposable
        extends AtomicReference<Disposable>
        implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;

    public AtomicDisposable() {

    }

    public AtomicDisposable(Disposable value) {
        lazySet(value);
    }

    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean replace(Disposable value) {
        return DisposableHelper.g(this, value);
    }
}
