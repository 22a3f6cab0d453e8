/*
 * Reuses the horizontal-list binding and holder, sets the inner list to vertical and fills it from
 * an adapter the item owns.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The promotion preview's vertical list of eatery rows, in a list of its own.
 */
public final class PromotionsVerticalItem extends AdapterItem<PromotionsHorizontalViewHolder> {
    public final List<EateryPreviewItem> items;
    /**
     * The item owns the inner adapter, so any holder it is bound to shows this same adapter.
     */
    public final ItemAdapter<Object> adapter = new ItemAdapter<>();

    public PromotionsVerticalItem(List<EateryPreviewItem> items) {
        this.items = items;
    }

    @Override
    public PromotionsHorizontalViewHolder createViewHolder(Context context) {
        return new PromotionsHorizontalViewHolder(ItemPreviewPromotionsHorizontalBinding.inflate(LayoutInflater.from(context), null, false));
    }

    @Override
    public void bindViewHolder(PromotionsHorizontalViewHolder viewHolder) {
        RecyclerView recyclerView = viewHolder.getBinding().recyclerView;
        // Every bind sets a new layout manager and attaches the adapter again, so a holder reused
        // from another item switches to this item's layout and rows before setItems fills it.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter.getModelAdapter());
        adapter.setItems(EateryPreviewItem.class, items);
    }
}
