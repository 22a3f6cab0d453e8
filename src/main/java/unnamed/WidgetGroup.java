/*
 * Collects child listener callbacks in a growable array and forwards work to them.
 * dispatchToChildren first has the helper visit every child, then dispatches to each child in
 * insertion order, and reset drops them all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetGroup extends ListenerCallback implements DishSelectListener {
    public ListenerCallback [] children = new ListenerCallback[4];
    public int childCount = 0;
    @Override
    public void setAdapterCallback(ItemCallback callback) {}
    @Override
    public void setListener(ListenerCallback listener) {
        // Null and self are ignored, and nothing else stops the same listener from being added
        // twice.
        if (listener == this || listener == null) return;
        // When the array is full it doubles: with 4 slots filled, the fifth add copies the array
        // into 8 slots.
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        };
        children[childCount] = listener;
        childCount++;
    };
    public void dispatchToChildren(ArrayList<ViewFinder> headers,int refIndex,ViewFinder helper) {
        for (int i = 0; i < childCount; i++) {
            helper.visit(children[i]);
        }
        for (int i = 0; i < childCount; i++) {
            ChildDispatcher.dispatch(children[i], refIndex, headers, helper);
        }
    }

    @Override
    public void reset() {
        childCount = 0;
        Arrays.fill(children,null);
    }

    /**
     * Returns the first child start offset (index 0) or end offset (index 1) that is not -1; any
     * other index, or no such child, gives -1.
     */
    public int findFirstOffset(int index) {
        for (int i = 0; i < childCount; i++) {
           ListenerCallback child = children[i];
           if (index == 0 && child.startOffset != -1) return child.startOffset;
           if (index == 1 && child.endOffset != -1) return child.endOffset;
        }
        return -1;
    }

}
