package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queues nodes and runs the next one each time a node is enqueued; start and stop events go to the handler.
 */
public class CommandQueue extends ActionBase implements EventObserver {
    public Queue<ChildNode> queue;
    public EventObserver handler;

    /**
     * Until setHandler is called, start and stop events go to a DefaultEventObserver.
     */
    public CommandQueue() {
        queue = new ConcurrentLinkedQueue<>();
        handler = new DefaultEventObserver();
    }

    public void setHandler(EventObserver handler) {
        this.handler = handler;
    }

    @Override
    public void onStart(ChildNode node) {
        this.handler.onStart(node);
    }

    @Override
    public void onStop(ChildNode node) {
        this.handler.onStop(node);
    }

    public final void drainNext() {
        // Runs the head of the queue. This may be an earlier node rather than the one just added.
        queue.poll().execute();
    }

    public void enqueue(ChildNode node) {
        queue.add(node);
        // Setting this queue as the observer routes the node's start and stop events to the
        // current handler.
        node.setObserver(this);
        drainNext();
    }
}
