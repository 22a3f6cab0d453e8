/*
 * List item that hosts a nested horizontal RecyclerView showing the given promotion items. On
 * every bind it registers PromotionItem with a lazily created ItemAdapter, attaches a horizontal
 * LinearLayoutManager and the recycler adapter created from that ItemAdapter, and then passes in
 * the stored items under the PromotionItem class.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

/**
 * Horizontal list of promotionItems as {@link ItemAdapter}.
 */
public final class PromotionsHorizontalItem extends AdapterItem<PromotionsHorizontalViewHolder> {

    public final List<AdapterItem<?>> items;
    /**
     * Built on the first getAdapter call through AdapterProvider and reused by every later bind of
     * this item.
     */
    public final Lazy adapterDelegate = LazyKt.lazy(AdapterProvider.INSTANCE);

    public PromotionsHorizontalItem(List<? extends AdapterItem<?>> items) {
        super();
        // The unchecked cast keeps a reference to the caller's list itself.
        this.items = (List<AdapterItem<?>>) items;
    }

    @Override
    public void bindViewHolder(PromotionsHorizontalViewHolder viewHolder) {
        ItemPreviewPromotionsHorizontalBinding binding = viewHolder.getBinding();

        // The registration runs again on every bind, before the new recycler adapter is created.
        getAdapter().register(Reflection.getOrCreateKotlinClass(PromotionItem.class));

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(this.getAdapter().createRecyclerAdapter());

        // The raw List cast lets the items go to setItems under the PromotionItem class key.
        getAdapter().setItems(Reflection.getOrCreateKotlinClass(PromotionItem.class), (List) items);
    }

    @Override
    public PromotionsHorizontalViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, and the holder keeps the binding rather than a bare view.
        ItemPreviewPromotionsHorizontalBinding binding = ItemPreviewPromotionsHorizontalBinding.inflate(inflater, null, false);
        return new PromotionsHorizontalViewHolder(binding);
    }

    public final ItemAdapter<Object> getAdapter() {
        return (ItemAdapter<Object>) adapterDelegate.getValue();
    }
}
