/*
 * Adapter row that shows one DishModel group in a horizontal layout. The item holds the dishes, a
 * selection listener, a lifecycle owner and two LiveData channels, and passes them to a DishCard
 * kept on the view holder. The card is built on the first bind of a holder and reused for every
 * later bind. A rebind with another item therefore only passes that item's dishes and listener;
 * the owner and LiveData the card was built with stay in place.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class DishGroupItem extends AdapterItem<DishGroupViewHolder> {

    public final DishModel dishes;
    public final DishSelectionListener listener;
    public final LifecycleOwner lifecycleOwner;
    public final LiveData<DishModel> liveDishProductItemObserver;
    public final MutableLiveData<DishModel> liveDishProductItemEmitter;

    /**
     * All five arguments must be non-null. The observed LiveData is stored as
     * liveDishProductItemObserver.
     */
    public DishGroupItem(DishModel dishes, DishSelectionListener listener, LifecycleOwner lifecycleOwner, LiveData<DishModel> _liveDishProductItemObsever, MutableLiveData<DishModel> liveDishProductItemEmitter) {
        Intrinsics.checkNotNullParameter(dishes, "dishes");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(_liveDishProductItemObsever, "_liveDishProductItemObsever");
        Intrinsics.checkNotNullParameter(liveDishProductItemEmitter, "liveDishProductItemEmitter");
        this.dishes = dishes;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.liveDishProductItemObserver = _liveDishProductItemObsever;
        this.liveDishProductItemEmitter = liveDishProductItemEmitter;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so layout_ attributes on the XML root are not applied here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_lo_supply_group_dish_horizontal, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context)\n                .inflate(R.layout.item_lo_supply_group_dish_horizontal, null)");
        return new DishGroupViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(DishGroupViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // One DishCard is kept per holder, so a rebind replaces that card's observer and bus
        // subscription.
        if (viewHolder.card == null) {
            viewHolder.card = new DishCard(viewHolder, this.lifecycleOwner, this.liveDishProductItemObserver, this.liveDishProductItemEmitter);
        }
        viewHolder.card.bind(this.dishes, this.listener);
    }
}
