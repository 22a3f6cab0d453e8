/*
 * Callbacks for drag start, drag end and sort changes of menu entries, each given the TypeSortDrag
 * involved, on top of the MenuHeaderListener callbacks.
 */
package unnamed;

import lozi.loship_merchant.models.menu.TypeSortDrag;

public interface MenuSortView extends MenuHeaderListener {
    void onDragStart(TypeSortDrag typeSortDrag);

    void onDragEnd(TypeSortDrag typeSortDrag);

    void onSortChanged(TypeSortDrag typeSortDrag);
}
