/*
 * Delivers one item either by push on request or by pull through poll. The inherited integer holds
 * the state: 0 means pending, 1 means taken or cleared, 2 means cancelled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.fuseable.QueueSubscription;

/** Represents a subscription with exactly one value when requested. */
public final class SingleItemSubscription<T> extends AtomicInteger implements QueueSubscription<T> {

    private static final long serialVersionUID = -3830916580126663321L;

    public final Observer2<? super T> downstream;
    public final T item;

    public SingleItemSubscription(Observer2<? super T> downstream, T item) {
        this.downstream = downstream;
        this.item = item;
    }

    @Override
    public void cancel() {
        lazySet(2);
    }

    @Override
    public void clear() {
        lazySet(1);
    }

    @Override
    public void request(long n) {
        if (RequestValidator.validate(n)
                && compareAndSet(0, 1)) {
            Observer2<? super T> o = downstream;
            o.onNext(item);
            // Completion is skipped if onNext cancelled the subscription.
            if (get() != 2) {
                o.onComplete();
            }
        }
    }

    @Override
    public int requestFusion(int requestedMode) {
        // keeps only the lowest mode bit
        return requestedMode & 1;
    }

    @Override
    public boolean isEmpty() {
        // Any nonzero state counts as empty, including cancelled.
        return get() != 0;
    }

    @Override
    public boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public T poll() {
        if (get() == 0) {
            // Marking the item taken stops a later poll or request from delivering it again.
            lazySet(1);
            return item;
        }
        return null;
    }
}
