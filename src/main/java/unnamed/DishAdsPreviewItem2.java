/*
 * Adapter row that shows one dish in a vertical preview layout under a position title and a
 * section title. The row inflates the layout and wraps it in a holder, and binding fills in the
 * two titles, the dish name and the dish image. The second dish argument is only null-checked; the
 * displayed dish is the selected one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.DishModel;
import kotlin.jvm.internal.Intrinsics;

public final class DishAdsPreviewItem2 extends AdapterItem<EateryViewHolder> {
    public final String titlePosition;
    public final String titleSection;
    public final DishModel dish;

    public DishAdsPreviewItem2(String titlePosition, String titleSection, DishModel dishFake, DishModel dishSelected) {
        Intrinsics.checkNotNullParameter(titlePosition, "titlePosition");
        Intrinsics.checkNotNullParameter(titleSection, "titleSection");
        Intrinsics.checkNotNullParameter(dishFake, "dishFake");
        Intrinsics.checkNotNullParameter(dishSelected, "dishSelected");
        this.titlePosition = titlePosition;
        this.titleSection = titleSection;
        // The dish displayed is the selected one, so its name and image are what binding shows.
        this.dish = dishSelected;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflating with a null parent means layout parameters on the layout's root element are
        // not applied until the RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dish_ads_preview_vertical, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_dish_ads_preview_vertical, null)");
        return new EateryViewHolder(view);
    }

    @Override
    public void bindViewHolder(EateryViewHolder holder) {
        // A null holder is skipped quietly instead of throwing.
        if (holder != null) {
            holder.getPositionTitle().setText(this.titlePosition);
            holder.getSectionTitle().setText(this.titleSection);
            holder.getEateryName().setText(this.dish.getName());
            // The dish image is loaded with a loading state into the holder's eatery image view;
            // the dish name fills the holder's eatery name field.
            ImageLoader.loadImageWithLoading(this.dish.getImage(), holder.getEateryImage(), null);
        }
    }
}
