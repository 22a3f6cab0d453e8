/*
 * Lifecycle contract for a load: start, pause and clear it, query its state, and compare it with
 * another request.
 */
package unnamed;

public interface LoadRequest {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCancelled();

    boolean isFailed();

    boolean isEquivalentTo(LoadRequest other);
}
