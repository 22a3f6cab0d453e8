/*
 * Broadcasts three lifecycle signals to weakly held observers and replays the current state to
 * each newly added one.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleDispatcher {

    /**
     * Backed by a WeakHashMap, so observers nobody else references drop out without
     * removeObserver.
     */
    public final Set<ViewCallbacks> observers = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean started;
    public boolean destroyed;

    public void addObserver(ViewCallbacks cb) {
        observers.add(cb);
        // Destroyed takes precedence over started: after dispatchDestroy a new observer gets
        // onPause even if started is still true.
        if (destroyed) {
            cb.onPause();
        } else {
            if (started) {
                cb.onResume();
            } else {
                cb.onStop();
            }
        }
    }

    public void removeObserver(ViewCallbacks cb) {
        observers.remove(cb);
    }

    public void dispatchDestroy() {
        destroyed = true;
        for (ViewCallbacks cb : ListUtils3.copyOf(observers)) {
            cb.onPause();
        }
    }

    public void dispatchResume() {
        started = true;
        for (ViewCallbacks cb : ListUtils3.copyOf(observers)) {
            cb.onResume();
        }
    }

    public void dispatchPause() {
        started = false;
        for (ViewCallbacks cb : ListUtils3.copyOf(observers)) {
            cb.onStop();
        }
    }
}
