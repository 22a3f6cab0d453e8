/*
 * Queues tasks in a ConcurrentLinkedQueue and runs them on the calling thread as soon as enqueue
 * adds one, one after another until the queue is empty. It also holds a Timer, a ResponseHandler
 * and lifecycle hooks, while subclasses supply onTick and onRetry.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class TaskQueue {

    public Timer timer;

    public ResponseHandler handler;
    public boolean running = false;
    public ConcurrentLinkedQueue<Task> tasks = new ConcurrentLinkedQueue<>();

    public TaskQueue() {
        timer = new Timer(0,0);
    }

    // Runs queued tasks one after another; the flag keeps a nested call from starting a second task.
    public final void drainTasks() {
        if (!running && tasks.size() != 0) {
            running = true;
            Task task = tasks.poll();
            task.run();
            running = false;
            drainTasks();
        }
    }

    public void run() {
        this.onStop();
    }

    public Timer getTimer() {
        return timer;
    }

    public void enqueue(Task task) {
        tasks.add(task);
        drainTasks();
    }

    public void setListener(ResponseHandler listener) {
        this.handler = listener;
    }

    /**
     * onStart forwards to onFinish, and run forwards to onStop; both do nothing by default.
     */
    public void onStart() {
        this.onFinish();
    }

    public void onStop() {

    }

    public abstract void onTick(int millsUntilFinish);

    public void onFinish() {}

    public abstract void onRetry(int times);

}
