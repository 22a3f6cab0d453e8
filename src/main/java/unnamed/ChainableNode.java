/*
 * Tree node that forwards item attach and detach calls to an upstream observer and tracks which
 * items were attached through it. Attach is ignored until setParent or replaceParent supplies a
 * parent. Detach only reaches the parent once the last pending item is gone, and that also resets
 * both parent fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChainableNode extends NodeGroup implements EventObserver {
    public EventObserver parent = null;
    public EventObserver attachedParent = null;
    public List<ChildNode> pendingItems = new ArrayList<>();

    /**
     * Attach an item to the parent
     */
    @Override
    public void attach(ChildNode renderer) {
        if (parent == null) return;
        attachedParent = parent;
        pendingItems.add(renderer);
        parent.attach(renderer);
    }

    @Override
    public void onChildAdded(TaskQueue child) {
        super.onChildAdded(child);
        if (child instanceof ParentAwareNode) {
            ((ParentAwareNode) child).setParentNode(this);
        }
        if (child instanceof ItemDecorationBase) {
            ((ItemDecorationBase) child).onAdded();
        }
    }

    public void setParent(EventObserver element) {
        // Identity check: passing the parent already used for an attach is a no-op, so children
        // are not told of a change.
        if (attachedParent == element) return;
        parent = element;
        for (TaskQueue child : getChildren()) {
            if (child instanceof ParentAwareNode) {
                ((ParentAwareNode) child).onParentChanged();
            }
        }
    }

    public void replaceParent(EventObserver adapter) {
        parent = adapter;
        super.reattach();
    }

    @Override
    public void detach(ChildNode renderer) {
        if (parent == null) return;
        pendingItems.remove(renderer);
        // Only the removal that empties the list detaches from the parent; earlier removals just
        // shrink the list.
        if (pendingItems.isEmpty()) {
            parent.detach(renderer);
            pendingItems.clear();
            parent = null;
            attachedParent = null;
        }
    }
}
