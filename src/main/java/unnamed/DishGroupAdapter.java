/*
 * Shows a group of dishes as one row item that holds its own horizontal list. createViewHolder
 * builds the inner RecyclerView and its ItemAdapter once. bindViewHolder then fills that adapter
 * with up to twelve DishGroupItem entries, framed by white spacers. Every entry gets the same
 * selection listener, lifecycle owner and pair of LiveData objects held here, so all dish cells in
 * the row share one observer and one emitter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwner;

public final class DishGroupAdapter extends AdapterItem<HorizontalRecyclerViewHolder> {

    public final List<DishModel> dishes;
    public final DishSelectionListener listener;
    public final LifecycleOwner lifecycleOwner;
    public final LiveData<DishModel> liveDishObserver;
    public final MutableLiveData<DishModel> liveDishEmitter;

    public DishGroupAdapter(List<? extends DishModel> dishes, DishSelectionListener listener, LifecycleOwner lifecycleOwner, LiveData<DishModel> dishObserver, MutableLiveData<DishModel> dishEmitter) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show on the
        // next bind.
        this.dishes = (List<DishModel>) dishes;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        liveDishObserver = dishObserver;
        liveDishEmitter = dishEmitter;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_lo_supply_group_dish, null);
        Intrinsics.checkNotNullExpressionValue(rootView, "from(context).inflate(R.layout.item_lo_supply_group_dish, null)");

        HorizontalRecyclerViewHolder viewHolder = new HorizontalRecyclerViewHolder(rootView);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        viewHolder.setAdapter(new ItemAdapter());

        if (viewHolder.getAdapter() != null) {
            // Registering DishGroupItem here is what lets setItems in bindViewHolder use the same
            // class as its key.
            viewHolder.getAdapter().register(Reflection.getOrCreateKotlinClass(DishGroupItem.class));
        }

        viewHolder.recyclerView.setAdapter(viewHolder.getAdapter().getRecyclerAdapter());
        viewHolder.recyclerView.setVerticalScrollBarEnabled(false);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(HorizontalRecyclerViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Caps the row at twelve dishes; subList is a view of the first twelve, so with 15 dishes
        // only indices 0 to 11 are shown.
        List<? extends DishModel> tempDishes = dishes.size() > 12
                ? dishes.subList(0, 12) : dishes;

        Collection<DishGroupItem> groupItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tempDishes, 10));
        for (DishModel dishModel : tempDishes) {
            groupItems.add(new DishGroupItem(dishModel, listener, lifecycleOwner, liveDishObserver, liveDishEmitter));
        }
        List items = CollectionsKt.toMutableList(groupItems);

        // The 10dp white spacers go at index 0 and at the end, so with 12 dishes the adapter holds
        // 14 items.
        items.add(0, new SpacingAdapter(CurrencyFormatter.dpToPx(10), ResourceUtils2.getColor(R.color.white), true));
        items.add(new SpacingAdapter(CurrencyFormatter.dpToPx(10), ResourceUtils2.getColor(R.color.white), true));

        if (viewHolder.getAdapter() != null) {
            viewHolder.getAdapter().setItems(Reflection.getOrCreateKotlinClass(DishGroupItem.class), items);
        }
    }
}
