/*
 * Lazily creates a new Random the first time each thread calls get.
 */
package unnamed;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override
    public Random initialValue() {
        return new Random();
    }
}
