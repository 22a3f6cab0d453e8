/*
 * Holds a shared, mutable timeout of 600 that any code can read or change.
 */
package unnamed;

public class TimeoutConfig {
    public static int timeout = 600;
}
