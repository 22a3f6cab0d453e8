/*
 * Shows one industry as a row: bindViewHolder writes the model's name and loads its image with
 * dish_placeholder as the placeholder. A tap hands that same model to the listener, which is how
 * the stock tab learns which industry was picked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.IndustryModel;

/**
 * One industry of the stock tab (image and name); a tap picks it.
 */
public final class IndustryItem extends AdapterItem<IndustryViewHolder> {
    public final IndustryModel industry;
    public final IndustrySelectListener listener;

    public IndustryItem(IndustryModel industry, IndustrySelectListener listener) {
        this.industry = industry;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        return new IndustryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_losupply_industry, null));
    }

    @Override
    public void bindViewHolder(IndustryViewHolder holder) {
        holder.getIndustryName().setText(industry.getName());
        ImageLoader.loadImageWithPlaceholder(industry.getImage(), holder.getAvatar(), R.drawable.dish_placeholder);
        // The click is set anew on each bind, so a recycled holder reports the industry of the row
        // it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> listener.onIndustrySelected(industry));
    }
}
