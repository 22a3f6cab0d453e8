/*
 * Shows an advertisement's dish as one recycler list row. The item keeps the ad and a click
 * callback, inflates the ad dish layout for each new holder, and on bind fills the holder with the
 * dish image and name and wires the row container to run the callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.menu.DishModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdsDishItem extends AdapterItem<AdsDishViewHolder> {
    
    public final AdvertisementModel ads;
    public final Function0<Unit> onChangeClick;
    
    public AdsDishItem(AdvertisementModel ads, Function0<Unit> onChangeClick) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        Intrinsics.checkNotNullParameter(onChangeClick, "onChangeClick");
        this.ads = ads;
        this.onChangeClick = onChangeClick;
    }
    
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_ads_dish, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context)\n                .inflate(R.layout.item_ads_dish, null)");
        return new AdsDishViewHolder(view);
    }
    
    @Override
    public void bindViewHolder(AdsDishViewHolder holder) {
        // A missing dish passes null to both the image loader and the name view rather than
        // skipping the bind.
        DishModel dish = ads.getDish();
        if (holder != null) {
            ImageLoader.loadRoundedImage(dish == null ? null : dish.getImage(), holder.getImageView());
            holder.getNameView().setText(dish == null ? null : dish.getName());
            // The lambda returns Unit.INSTANCE because the click helper takes a Kotlin function;
            // every tap of the container runs the stored callback.
            ViewUtils.setOnClick(holder.getContainer(), () -> {
                onChangeClick.invoke();
                return Unit.INSTANCE;
            });
        }
    }
}
