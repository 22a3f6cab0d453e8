/*
 * Runs queued event deliveries off the caller's thread, with at most one runner at a time. enqueue
 * adds a post and starts this Runnable on the bus executor only when no runner is active. run then
 * drains the queue until it stays empty. The running flag, guarded by this object's monitor, links
 * the two.
 */
package unnamed;

import android.util.Log;

public final class BackgroundPoster implements Runnable {

    public final PendingPostQueue queue;
    public final org.greenrobot.eventbus.EventBus eventBus;

    public volatile boolean running;

    public BackgroundPoster(org.greenrobot.eventbus.EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void enqueue(ArrayPool subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!running) {
                running = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    // A timed poll lets a quiet gap end the runner, while short gaps between
                    // events keep the same runner alive.
                    PendingPost pendingPost = queue.poll(1000);
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                // Cleared under the same monitor that enqueue holds, so a post
                                // added after the empty re-poll sees running as false and starts a
                                // new runner instead of being left in the queue.
                                running = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            running = false;
        }
    }

}
