/*
 * Three lifecycle hooks for resume, pause and stop.
 */
package unnamed;

public interface ViewCallbacks {

    void onResume();

    void onPause();

    void onStop();
}
