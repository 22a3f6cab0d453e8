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
        // The listener must also implement MenuSortView, or construction throws
        // ClassCastException.
        this.sortListener = (MenuSortView) listener;
        this.sortType = type;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context parent) {
        LayoutInflater i = LayoutInflater.from(parent);
        // Inflating with a null parent means the layout root's XML layout params are not applied.
        View itemView = i.inflate(R.layout.item_menu_tool_header, null);
        return new MenuHeaderViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MenuHeaderViewHolder holder) {
        // The last bound holder is kept for showDefaultState and showSortState. Those must not be
        // called before the first bind.
        this.holder = holder;
        // sortType must be non-null; switching on a null enum throws.
        switch (sortType) {
            // SORT and BACK share one layout: the add button is disabled, x is shown, and w and y
            // are hidden. DEFAULT and any other value enable the button and show w instead.
            case SORT: // Kéo thả
            case BACK:
                disableButton(holder);
                holder.x.setVisibility(View.VISIBLE);
                holder.w.setVisibility(View.GONE);
                holder.y.setVisibility(View.GONE);
                break;
            case DEFAULT:
            default:
                enableButton(holder);
                holder.x.setVisibility(View.GONE);
                holder.w.setVisibility(View.VISIBLE);
                holder.y.setVisibility(View.GONE);
                break;
        }
        holder.z.setText(eatery.getName());
        holder.v.setOnClickListener(this::onAddClicked);
        // Returning true keeps b receiving every event of a drag in progress.
        holder.b.setOnDragListener((v, event) -> true);
        holder.w.setOnClickListener(v -> onSortClicked(holder, v));
        holder.y.setOnClickListener(v -> onSortResetClicked(holder, v));
        holder.x.setOnClickListener(v -> onCancelClicked(holder, v));
    }

    /**
     * Cancel restores the default layout and reports DEFAULT through onDragEnd.
     */
    private void onCancelClicked(MenuHeaderViewHolder holder, View v) {
        enableButton(holder);
        holder.x.setVisibility(View.GONE);
        holder.w.setVisibility(View.VISIBLE);
        holder.y.setVisibility(View.GONE);
        sortListener.onDragEnd(TypeSortDrag.DEFAULT);
    }

    public final void disableButton(MenuHeaderViewHolder holder) {
        holder.v.setEnabled(false);
        // The background is the same in both states. Only the text colour and icon differ between
        // enabled and disabled.
        holder.v.setBackgroundResource(R.drawable.bg_corner_stroke_gray);
        holder.A.setTextColor(ResourceUtils2.getColor(R.color.gray_cb));
        holder.A.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_gray9b, 0, 0, 0);
    }

    public final void enableButton(MenuHeaderViewHolder holder) {
        holder.v.setEnabled(true);
        holder.v.setBackgroundResource(R.drawable.bg_corner_stroke_gray);
        holder.A.setTextColor(ResourceUtils2.getColor(R.color.red_eo));
        holder.A.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_red, 0, 0, 0);
    }

    private void onAddClicked(View v) {
        listener.onAddClicked();
    }

    private void onSortClicked(MenuHeaderViewHolder holder, View view) {
        disableButton(holder);
        holder.x.setVisibility(View.VISIBLE);
        holder.w.setVisibility(View.GONE);
        holder.y.setVisibility(View.GONE);
        sortListener.onSortChanged(TypeSortDrag.SORT);
    }

    /**
     * Unlike onSortClicked, this leaves the add button's enabled state unchanged and reports
     * onDragStart rather than onSortChanged.
     */
    private void onSortResetClicked(MenuHeaderViewHolder holder, View view) {
        holder.x.setVisibility(View.VISIBLE);
        holder.w.setVisibility(View.GONE);
        holder.y.setVisibility(View.GONE);
        sortListener.onDragStart(TypeSortDrag.SORT);
    }

    /**
     * Used to change the header from outside a bind. It repeats the DEFAULT layout without
     * notifying the listener.
     */
    public void showDefaultState() {
        enableButton(holder);
        holder.x.setVisibility(View.GONE);
        holder.w.setVisibility(View.VISIBLE);
        holder.y.setVisibility(View.GONE);
    }

    /**
     * Repeats the SORT layout without notifying the listener.
     */
    public void showSortState() {
        disableButton(holder);
        holder.x.setVisibility(View.VISIBLE);
        holder.w.setVisibility(View.GONE);
        holder.y.setVisibility(View.GONE);
    }
}
