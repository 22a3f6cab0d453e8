package unnamed;

import java.util.Queue;

/**
 * Reuses up to 20 idle objects: acquire returns a pooled item or a new one, and release drops
 * items once 20 are held.
 */
public abstract class Pool2<T extends Poolable> {
    public final Queue<T> pool = Util.createQueue(20);

    public abstract T create();

    public T acquire() {
        T item = this.pool.poll();
        return item == null ? create() : item;
    }

    public void release(T item) {
        if (this.pool.size() < 20) {
            this.pool.offer(item);
        }
    }
}
