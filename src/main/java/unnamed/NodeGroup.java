package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The source chain of an XRecyclerView: its source holders (TaskQueues, which report to the
 * registered handler), its sources (the observers that feed the list) and the visible range.
 * start/stop start and stop every holder and tell every source that loading started or finished.
 */
public class NodeGroup implements EventObserver {
    public final List<TaskQueue> children = new ArrayList<>();
    public final List<EventObserver> sources = new ArrayList<>();
    public ResponseHandler handler;
    public boolean started = false;
    public int firstVisible = -1;
    public int lastVisible = -1;

    public void addTaskQueue(TaskQueue child) {
        children.add(child);
        onChildAdded(child);
    }

    public void onChildAdded(TaskQueue child) {
        child.setListener(handler);
        if (started) child.onStart();
    }

    public List<TaskQueue> getChildren() {
        return children;
    }

    /** Hands every holder to the handler again, as if each were added anew. */
    public void reattach() {
        for (TaskQueue child : new ArrayList<>(children)) {
            onChildAdded(child);
        }
    }

    public void registerObserver(ResponseHandler handler) {
        this.handler = handler;
        for (TaskQueue child : children) child.setListener(handler);
    }

    public void addSource(EventObserver source) {
        if (sources.contains(source)) return;
        sources.add(source);
        if (started) source.onLoadStarted(null);
    }

    public void removeSource(EventObserver source) {
        if (sources.remove(source) && started) source.onLoadFinished(null);
    }

    public int getSourceCount() {
        return sources.size();
    }

    public void start() {
        if (started) return;
        started = true;
        for (TaskQueue child : children) child.onStart();
        for (EventObserver source : sources) source.onLoadStarted(null);
    }

    public void stop() {
        if (!started) return;
        started = false;
        for (TaskQueue child : children) child.onStop();
        for (EventObserver source : sources) source.onLoadFinished(null);
    }

    public void updateFirstVisible(int position) {
        firstVisible = position;
    }

    public void updateLastVisible(int position) {
        lastVisible = position;
    }
}
