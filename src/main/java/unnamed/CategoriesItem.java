/*
 * A single profile row in the adapter list. It creates a row with two texts, puts the fixed
 * categories label in the first, and puts the eatery's category values, joined by commas, in the
 * second. A tap on the whole row runs onClick, which the caller supplies.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.CategoryModel;

/**
 * The profile's categories row (MerchantInfoFragment): the eatery's categories joined; a tap opens the picker.
 */
public final class CategoriesItem extends AdapterItem<TextPairViewHolder> {
    public final List<? extends CategoryModel> categories;
    public final Function0<Unit> onClick;

    public CategoriesItem(List<? extends CategoryModel> categories, Function0<Unit> onClick) {
        this.categories = categories;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the root layout params from item_merchant_info_row are not applied.
        return new TextPairViewHolder(LayoutInflater.from(context).inflate(R.layout.item_merchant_info_row, null));
    }

    @Override
    public void bindViewHolder(TextPairViewHolder holder) {
        holder.getPrimaryText().setText(R.string.merchant_info_categories);
        holder.getSecondaryText().setText(joined());
        // The listener goes on the whole row, so a tap anywhere on it runs onClick.
        ViewUtils.setOnClick(holder.itemView, onClick);
    }

    /**
     * Picks the separator by whether the builder is still empty. Values "Rice" and "Noodles" give
     * "Rice, Noodles", and an empty list gives "".
     */
    public final String joined() {
        StringBuilder text = new StringBuilder();
        for (CategoryModel category : categories) {
            text.append(text.length() == 0 ? "" : ", ").append(category.getValue());
        }
        return text.toString();
    }
}
