/*
 * RecyclerView item for one wholesale dish. createViewHolder gives the holder a nested
 * single-column list with DishWholesaleAdapter and DishPromotionItem registered. bindViewHolder
 * fills it with a DishWholesaleAdapter item plus either a DishPromotionItem carrying the dish's
 * campaigns sorted by RequireQuantityComparator or a SpacingAdapter. quantity starts from the
 * constructor and is replaced by the dish's own quantity whenever that is positive.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WholesaleDishItem extends AdapterItem<AdapterHolder> {
    public final DishModel dish;
    public DishActionListener listener;
    public int quantity;

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so the layout root's own layout_ attributes are not
        // applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_wholesale, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_wholesale, null)");
        AdapterHolder adapterHolder = new AdapterHolder(inflate);
        // One span, orientation 1 (vertical), not reversed.
        adapterHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 1, 1, false));
        adapterHolder.setAdapter(new ItemAdapter());
        ItemAdapter adapter = adapterHolder.getAdapter();
        if (adapter != null) {
            // Both types are registered here, before bindViewHolder sets items under their
            // classes.
            adapter.register(Reflection.getOrCreateKotlinClass(DishWholesaleAdapter.class));
        }
        ItemAdapter adapter2 = adapterHolder.getAdapter();
        if (adapter2 != null) {
            adapter2.register(Reflection.getOrCreateKotlinClass(DishPromotionItem.class));
        }
        RecyclerView recyclerView = adapterHolder.recyclerView;
        ItemAdapter adapter3 = adapterHolder.getAdapter();
        Intrinsics.checkNotNull(adapter3);
        recyclerView.setAdapter(adapter3.getRecyclerAdapter());
        adapterHolder.recyclerView.setVerticalScrollBarEnabled(false);
        return adapterHolder;
    }

    /**
     * quantity is taken as given; the listener may be null, but bindViewHolder requires it when
     * campaigns are shown.
     */
    public WholesaleDishItem(DishModel dishModel, int quantity, DishActionListener dishActionListener) {
        Intrinsics.checkNotNullParameter(dishModel, "dish");
        this.dish = dishModel;
        this.quantity = quantity;
        this.listener = dishActionListener;
    }

    @Override
    public void bindViewHolder(AdapterHolder adapterHolder) {
        Intrinsics.checkNotNullParameter(adapterHolder, "viewHolder");
        List promotionCampaigns = this.dish.getPromotionCampaigns();
        // A positive dish quantity overrides quantity on every bind; zero or less keeps the
        // current value.
        if (this.dish.getQuantity() > 0) {
            this.quantity = this.dish.getQuantity();
        }
        ArrayList arrayList = new ArrayList();
        // Only an empty list takes the spacing branch; a null list enters this branch and throws
        // at the not-null check on promotion.
        if (this.dish.getPromotionCampaigns() == null || this.dish.getPromotionCampaigns().size() != 0) {
            DishModel dishModel = this.dish;
            Intrinsics.checkNotNullExpressionValue(promotionCampaigns, "promotion");
            // sortedWith returns a new list, leaving the dish's campaigns in their stored order.
            List sortedCampaigns = kotlin.collections.CollectionsKt.sortedWith(promotionCampaigns, new RequireQuantityComparator());
            Intrinsics.checkNotNull(this.listener);
            arrayList.add(new DishPromotionItem(dishModel, sortedCampaigns, this.listener, this.quantity));
        } else {
            arrayList.add(new SpacingAdapter(0));
        }
        ItemAdapter adapter = adapterHolder.getAdapter();
        if (adapter != null) {
            // Replaces the items registered under DishPromotionItem with the one-item list.
            adapter.setItems(Reflection.getOrCreateKotlinClass(DishPromotionItem.class), arrayList);
        }
        ItemAdapter adapter2 = adapterHolder.getAdapter();
        if (adapter2 != null) {
            // Built after the quantity update above, so it receives the current quantity.
            adapter2.setItem(Reflection.getOrCreateKotlinClass(DishWholesaleAdapter.class), new DishWholesaleAdapter(this.dish, this.listener, this.quantity));
        }
    }

    public WholesaleDishItem(DishModel dishModel, DishActionListener dishActionListener) {
        Intrinsics.checkNotNullParameter(dishModel, "dishModel");
        this.dish = dishModel;
        this.listener = dishActionListener;
        // Without a positive dish quantity, quantity stays at the int default 0.
        if (dishModel.getQuantity() > 0) {
            this.quantity = dishModel.getQuantity();
        }
    }
}
