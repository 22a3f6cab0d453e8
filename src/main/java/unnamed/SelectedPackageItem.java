/*
 * A list row for the advertisement package being bought; binding writes its section name, or
 * nothing when that is null, and its price through the VND currency formatter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;

/**
 * The package chosen on the ads purchase screen: its section name and its price.
 */
public final class SelectedPackageItem extends AdapterItem<BasicViewHolder> {
    public final AdvertisementModel ads;

    public SelectedPackageItem(AdvertisementModel ads) {
        this.ads = ads;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the layout root's width and height attributes are dropped
        // and the RecyclerView applies its default layout params.
        return new BasicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ads_selected_package, null));
    }

    @Override
    public void bindViewHolder(BasicViewHolder holder) {
        // Looked up on every bind because BasicViewHolder keeps no typed references to these
        // views.
        TextView name = holder.itemView.findViewById(R.id.tvSelectedPackageName);
        TextView price = holder.itemView.findViewById(R.id.tvSelectedPackagePrice);
        name.setText(ads.getSectionName() != null ? ads.getSectionName() : "");
        price.setText(TextFormatUtils.formatCurrencyVndGerman(ads.getPrice()));
    }
}
