/*
 * Declares two no-argument callbacks, onPrepared and onRelease, neither returning a value.
 */
package unnamed;

public interface LoadCallbacks {
    void onPrepared();

    void onRelease();
}
