/*
 * Declares two ways to hand a Runnable over for posting to the main thread.
 */
package unnamed;

public interface MainThreadExecutor {

    void postToMain(Runnable runnable);

    void postDelayedToMain(Runnable runnable);
}
