/*
 * A shared zero-argument Kotlin function that returns a new CompositeDisposable on every call, so
 * that LazyKt.lazy can build the container when it is first used.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import io.reactivex.disposables.CompositeDisposable;

/** Creates the disposable container used by {@link PromotionItemDelegate}. */
public final class HelperFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final HelperFactory instance;

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }

    public HelperFactory() {
        // The 0 is the function's arity, which matches the no-argument invoke of Function0.
        super(0);
    }

    static {
        instance = new HelperFactory();
    }
}
