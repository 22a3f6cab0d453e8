/*
 * Base queue on an AtomicInteger whose offer always throws UnsupportedOperationException, so no
 * subclass accepts offered items.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class QueueDrainBase<T> extends AtomicInteger implements xq0<T> {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(final T data) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
