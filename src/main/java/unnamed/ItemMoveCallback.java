/*
 * Controls long-press dragging in a RecyclerView through ItemTouchHelper. View types listed in
 * ignoredTypes can't be dragged, and a drop onto them is reported as onItemMoved instead of a
 * swap. A non-group row can't be dragged onto a GroupDishViewHolder at position 1. Drag start and
 * end are passed to the listener as attach and detach, and the dragged row is dimmed in between.
 * Swiping is turned off.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {

    public int swipeFlags;
    /**
     * Null or empty means no view type is ignored.
     */
    public int[] ignoredTypes;
    public boolean moved;

    public View activeView;
    /**
     * Set when a drag starts and cleared on idle, so onItemDetached gets the same holder that
     * onItemAttached got.
     */
    public RecyclerView.ViewHolder activeViewHolder;

    public final ItemMoveListener listener;

    public ItemMoveCallback(ItemMoveListener listener) {
        super();
        this.listener = listener;
    }

    public final boolean isIgnoredType(int type) {
        if (ignoredTypes == null || ignoredTypes.length == 0) return false;
        for (int ignoredType : ignoredTypes) {
            if (type == ignoredType) return true;
        }
        return false;
    }

    public final void setIgnoredTypes(int... ignoreTypes) {
        // Keeps the varargs array itself; calling with no arguments gives an empty array, so
        // nothing is ignored.
        ignoredTypes = ignoreTypes;
    }

    @Override
    public boolean canDropOver(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder current,
            RecyclerView.ViewHolder target
    ) {
        // Example: a non-group row over a GroupDishViewHolder at position 1 gives false, but over
        // one at position 3 gives true, and any row over a non-group target gives true.
        if (current instanceof GroupDishViewHolder) {
            return true;
        } else {
            // a group item may not be dropped onto the position right below the header
            return !(target instanceof GroupDishViewHolder) || ((GroupDishViewHolder) target).getAdapterPosition() != 1;
        }
    }

    @Override
    public int getMovementFlags(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder
    ) {
        // Zero flags means rows of ignored types can't be picked up at all.
        if (isIgnoredType(viewHolder.getItemViewType())) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipeFlags);
    }

    @Override
    public void onChildDraw(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {
        // Neighbours are the rows at positions one above and one below; either is null when no
        // holder is bound there, such as past the ends of the list.
        RecyclerView.ViewHolder topViewHolder =
                recyclerView.findViewHolderForAdapterPosition(viewHolder.getAdapterPosition() - 1);
        RecyclerView.ViewHolder bottomViewHolder =
                recyclerView.findViewHolderForAdapterPosition(viewHolder.getAdapterPosition() + 1);

        // stop the vertical drag when the neighbour in that direction can't be dropped over
        boolean dragDirection = dY < 0 && topViewHolder != null &&
                !canDropOver(recyclerView, viewHolder, topViewHolder);
        dragDirection = dragDirection || (dY > 0 && bottomViewHolder != null &&
                !canDropOver(recyclerView, viewHolder, bottomViewHolder));

        // A zeroed dY keeps the row in place vertically while dX still passes through.
        super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dragDirection ? 0f : dY,
                actionState,
                isCurrentlyActive
        );
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //swipe not possible
    }

    @Override
    public boolean onMove(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target
    ) {
        if (!moved) moved = true;
        // Returning false means ItemTouchHelper doesn't call onMoved, so a drop onto an ignored
        // type reaches the listener only as onItemMoved, with no swap.
        if (isIgnoredType(target.getItemViewType())) {
            listener.onItemMoved(
                    viewHolder.getAdapterPosition(),
                    target.getAdapterPosition()
            );
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onMoved(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            int fromPos,
            RecyclerView.ViewHolder target,
            int toPos,
            int x,
            int y
    ) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // onMoved runs only after onMove returns true; the listener then swaps the two holders.
        if (isIgnoredType(target.getItemViewType())) return;
        listener.onItemSwapped(viewHolder, target);
    }

    @Override
    public int interpolateOutOfBoundsScroll(
            RecyclerView recyclerView,
            int viewSize,
            int viewSizeOutOfBounds,
            int totalSize,
            long msSinceStartScroll
    ) {
        // Fixed speed in the direction of the overflow, whatever the elapsed time: -12 gives -30,
        // 40 gives 30, 0 gives 0.
        return (int) Math.signum(viewSizeOutOfBounds) * 30;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Drag start: remembers the holder, dims its row to 0.8 alpha and reports it as attached.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            activeViewHolder = viewHolder;
            activeView = viewHolder == null ? null : viewHolder.itemView;
            if (activeView != null) {
                activeView.setAlpha(0.8f);
            }
            listener.onItemAttached(activeViewHolder);
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Idle ends the gesture; activeViewHolder is null if no drag started, so the listener
            // must accept null.
            listener.onItemDetached(activeViewHolder);
            moved = false;
            if (activeView != null) {
                activeView.setAlpha(1f);
            }
            activeView = null;
            activeViewHolder = null;
        }
    }
}
