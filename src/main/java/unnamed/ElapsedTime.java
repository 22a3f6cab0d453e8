package unnamed;

/**
 * Computes elapsed time relative to the current wall clock.
 */
public class ElapsedTime {

    /**
     * Returns the whole seconds elapsed since the given time in milliseconds.
     */
    public static long secondsSince(long t) {
        // Integer division truncates, so 1999 ms gives 1. A t in the future gives zero or a
        // negative value.
        return ((System.currentTimeMillis() - t) / 1000L);
    }
}
