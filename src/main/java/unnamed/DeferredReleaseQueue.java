/*
 * Defers the release of objects to the main thread in batches. enqueue collects items in a pending
 * list under the shared lock and posts one runnable per batch. That runnable swaps the pending and
 * releasing lists, then calls release on every item it took.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class DeferredReleaseQueue extends ReleaseScheduler {
    public final Object lock = new Object();
    public ArrayList<ReleaseScheduler.Releasable> pendingList = new ArrayList<>();
    public ArrayList<ReleaseScheduler.Releasable> releasingList = new ArrayList<>();
    public final Handler handler;
    public final Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            // Swap the lists under the lock, then release outside of it.
            synchronized (lock) {
                ArrayList<ReleaseScheduler.Releasable> list = releasingList;
                releasingList = pendingList;
                pendingList = list;
            }

            // Releasing outside the lock lets enqueue keep adding to the fresh pending list in the
            // meantime; those items start a new batch because that list's size reaches 1 again.
            int size = releasingList.size();
            for (int i = 0; i < size; ++i) {
                releasingList.get(i).release();
            }

            releasingList.clear();
        }
    };

    public DeferredReleaseQueue() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * This only reaches items still pending; once the runnable has swapped a batch out, its items
     * are released anyway.
     */
    @Override
    public void removeFromPending(ReleaseScheduler.Releasable releasable) {
        synchronized (lock) {
            pendingList.remove(releasable);
        }

    }

    @Override
    public void enqueue(ReleaseScheduler.Releasable releasable) {
        // When ReleaseScheduler.isOnUiThread() returns false, the item is released at once on the
        // calling thread and is never queued.
        if (!ReleaseScheduler.isOnUiThread()) {
            releasable.release();
        } else {
            boolean post = false;
            synchronized (lock) {
                if (pendingList.contains(releasable)) {
                    return;
                }

                pendingList.add(releasable);
                // Only the first item of a batch posts the runnable, so enqueuing A and then B
                // before it runs gives one post that releases both; an item that is already
                // pending is ignored.
                if (pendingList.size() == 1) {
                    post = true;
                }
            }

            if (post) {
                handler.post(releaseRunnable);
            }

        }
    }
}
