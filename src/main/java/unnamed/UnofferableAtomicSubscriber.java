package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An AtomicInteger-based queue that throws
 * on offer by default.
 *
 * @param <T> the value type
 */
public abstract class UnofferableAtomicSubscriber<T> extends AtomicInteger implements FuseableQueue<T> {

    private static final long serialVersionUID = -6671519529404341862L;

    /**
     * Always throws, so values can only enter through the subclass's own paths.
     */
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
