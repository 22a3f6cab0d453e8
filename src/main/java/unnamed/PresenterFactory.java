/*
 * A shared, stateless no-argument function that returns a new CompositeDisposable on every call;
 * QuoteDetailItem hands INSTANCE to a lazy initializer, so each item builds its own container on
 * first use.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
