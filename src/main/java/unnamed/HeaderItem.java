/*
 * Shows one title in an inflated ads header row; without a given title it uses a keyword header
 * string from resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import lozi.loship_merchant.R;

/**
 * A header row: the given title, or without one the keyword picker's explanation.
 */
public final class HeaderItem extends AdapterItem<BindingViewHolder2> {
    public final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    public HeaderItem() {
        this(ResourceUtils2.getString(R.string.ads_keyword_header));
    }

    @Override
    public BindingViewHolder2 createViewHolder(Context context) {
        return new BindingViewHolder2(ItemAdsHeaderBinding.inflate(LayoutInflater.from(context), null, false));
    }

    @Override
    public void bindViewHolder(BindingViewHolder2 viewHolder) {
        // The binding's root is the text view itself, so the title is set on it directly.
        viewHolder.getBinding().getRoot().setText(title);
    }
}
