/*
 * Holds one list row's title, price, quantity and attribute views, looked up once when the holder
 * is created so each bind can reuse them without calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import lozi.loship_merchant.R;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView priceView;
    public final TextView quantityView;
    public final FlexboxLayout attributesLayout;

    /**
     * Each id must exist in the row layout; a missing id leaves its field null.
     */
    public ItemViewHolder2(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tvTitle);
        priceView = itemView.findViewById(R.id.tvPrice);
        quantityView = itemView.findViewById(R.id.tv_quantity);
        attributesLayout = itemView.findViewById(R.id.flxAttributes);
    }

    /**
     * The getters return the same views as the public final fields.
     */
    public final FlexboxLayout getAttributesLayout() {
        return attributesLayout;
    }

    public final TextView getPriceView() {
        return priceView;
    }

    public final TextView getQuantityView() {
        return quantityView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

}
