/*
 * Single-row item for one dish. It inflates the dish rating layout into a DishRatingViewHolder. On
 * bind it loads the dish image URL into the holder's image view through ImageLoader and shows the
 * dish name.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import kotlin.jvm.internal.Intrinsics;

public final class DishRatingAdapter extends AdapterItem<DishRatingViewHolder> {
    /**
     * Required and non-null; fixed for the adapter's life.
     */
    public final DishModel dish;

    public DishRatingAdapter(DishModel dish) {
        super();
        Intrinsics.checkNotNullParameter(dish, "dish");
        this.dish = dish;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dish_losupply_rating, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_dish_losupply_rating, null)");
        return new DishRatingViewHolder(view);
    }

    @Override
    public void bindViewHolder(DishRatingViewHolder viewHolder) {
        // A null holder throws here rather than being skipped, unlike AdsOtherAdapter's bind.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        ImageLoader.loadImageUrl(dish.getImage(),viewHolder.getImageView());

        viewHolder.getNameView().setText(this.dish.getName());
    }


}
