/*
 * Binds the menu header row: the eatery name, an add button and sort, sort-reset and cancel
 * controls whose visibility and enabled state switch between a default mode and a sort mode.
 * bindViewHolder picks the starting mode from the sortType given at construction, keeps the holder
 * for later showDefaultState and showSortState calls, and wires the click handlers. Clicks on
 * sort, sort-reset and cancel update the controls locally and then report the new mode to the
 * listener, which is also used as a MenuSortView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;

public class MenuHeaderAdapter extends AdapterItem<MenuHeaderViewHolder> {

    public EaterySojuModel eatery;
    public MenuHeaderListener listener;
    public MenuSortView sortListener;
    public TypeSortDrag sortType;
    public MenuHeaderViewHolder holder;

    public MenuHeaderAdapter(EaterySojuModel eatery, TypeSortDrag type, MenuHeaderListener listener) {
        this.eatery = eatery;
        this.listener = listener;
        // The listener must also implement MenuSortView, or this cast throws ClassCastException at
        // construction.
        this.sortListener = (MenuSortView) listener;
        this.sortType = type;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context parent) {
        LayoutInflater i = LayoutInflater.from(parent);
        // Inflated without a parent, so the root layout params from the item layout are not
        // applied here.
        View itemView = i.inflate(R.layout.item_menu_tool_header, null);
        return new MenuHeaderViewHolder(itemView);
    }


    @Override
    public void bindViewHolder(MenuHeaderViewHolder holder) {
        // Kept so showDefaultState and showSortState can update the row later; both need
        // bindViewHolder to have run first, since holder is null until then.
        this.holder = holder;
        // sortType must be non-null, because switching on a null enum throws NullPointerException.
        switch (sortType) {
            // SORT and BACK share one layout: the add button is disabled, cancel is shown, and sort and reset
            // are hidden. DEFAULT and any other value enable the button and show the sort button instead.
            case SORT: // Kéo thả
            case BACK:
                disableButton(holder);
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.sortButton.setVisibility(View.GONE);
                holder.sortResetButton.setVisibility(View.GONE);
                break;
            case DEFAULT:
            default:
                enableButton(holder);
                holder.cancelButton.setVisibility(View.GONE);
                holder.sortButton.setVisibility(View.VISIBLE);
                holder.sortResetButton.setVisibility(View.GONE);
                break;
        }
        holder.tvEateryName.setText(eatery.getName());
        // Every bind installs fresh listeners, replacing those of an earlier bind on the same
        // holder.
        holder.addButton.setOnClickListener(this::onAddClicked);
        // Returning true keeps the container receiving every event of a drag in progress.
        holder.container.setOnDragListener((v, event) -> true);
        holder.sortButton.setOnClickListener(v -> onSortClicked(holder, v));
        holder.sortResetButton.setOnClickListener(v -> onSortResetClicked(holder, v));
        holder.cancelButton.setOnClickListener(v -> onCancelClicked(holder, v));
    }

    /**
     * Restores the default layout, the same as showDefaultState, and then reports DEFAULT to the
     * listener through onDragEnd.
     */
    private void onCancelClicked(MenuHeaderViewHolder holder, View v) {
        enableButton(holder);
        holder.cancelButton.setVisibility(View.GONE);
        holder.sortButton.setVisibility(View.VISIBLE);
        holder.sortResetButton.setVisibility(View.GONE);
        sortListener.onDragEnd(TypeSortDrag.DEFAULT);
    }

    /**
     * disableButton and enableButton differ only in the enabled flag, text color and icon; both
     * set the same gray stroke background.
     */
    public final void disableButton(MenuHeaderViewHolder holder) {
        holder.addButton.setEnabled(false);
        holder.addButton.setBackgroundResource(R.drawable.bg_corner_stroke_gray);
        holder.tvAdd.setTextColor(ResourceUtils2.getColor(R.color.gray_cb));
        holder.tvAdd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_gray9b, 0, 0, 0);
    }

    public final void enableButton(MenuHeaderViewHolder holder) {
        holder.addButton.setEnabled(true);
        holder.addButton.setBackgroundResource(R.drawable.bg_corner_stroke_gray);
        holder.tvAdd.setTextColor(ResourceUtils2.getColor(R.color.red_eo));
        holder.tvAdd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_red, 0, 0, 0);
    }

    private void onAddClicked(View v) {
        listener.onAddClicked();
    }

    /**
     * Switches to the sort layout, the same as showSortState, then reports SORT to the listener
     * through onSortChanged.
     */
    private void onSortClicked(MenuHeaderViewHolder holder, View view) {
        disableButton(holder);
        holder.cancelButton.setVisibility(View.VISIBLE);
        holder.sortButton.setVisibility(View.GONE);
        holder.sortResetButton.setVisibility(View.GONE);
        sortListener.onSortChanged(TypeSortDrag.SORT);
    }

    /**
     * Unlike sort, this leaves the add button's enabled state as it was and reports SORT through
     * onDragStart instead.
     */
    private void onSortResetClicked(MenuHeaderViewHolder holder, View view) {
        holder.cancelButton.setVisibility(View.VISIBLE);
        holder.sortButton.setVisibility(View.GONE);
        holder.sortResetButton.setVisibility(View.GONE);
        sortListener.onDragStart(TypeSortDrag.SORT);
    }

    /**
     * Applies the same layout as the DEFAULT branch of bindViewHolder without notifying any
     * listener.
     */
    public void showDefaultState() {
        enableButton(holder);
        holder.cancelButton.setVisibility(View.GONE);
        holder.sortButton.setVisibility(View.VISIBLE);
        holder.sortResetButton.setVisibility(View.GONE);
    }

    /**
     * Applies the same layout as the SORT branch of bindViewHolder without notifying any listener.
     */
    public void showSortState() {
        disableButton(holder);
        holder.cancelButton.setVisibility(View.VISIBLE);
        holder.sortButton.setVisibility(View.GONE);
        holder.sortResetButton.setVisibility(View.GONE);
    }
}
