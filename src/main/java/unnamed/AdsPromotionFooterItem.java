/*
 * Footer row of the promotion preview list: it inflates the shared header-row binding and puts the
 * footer string on that binding's root text view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import lozi.loship_merchant.R;

/**
 * The promotion preview's footer line: the text above the vertical list.
 */
public final class AdsPromotionFooterItem extends AdapterItem<BindingViewHolder2> {

    @Override
    public BindingViewHolder2 createViewHolder(Context context) {
        return new BindingViewHolder2(ItemAdsHeaderBinding.inflate(LayoutInflater.from(context), null, false));
    }

    @Override
    public void bindViewHolder(BindingViewHolder2 viewHolder) {
        // The binding's root is itself the text view, so the text goes straight onto the root.
        viewHolder.getBinding().getRoot().setText(R.string.ads_promotion_preview_footer);
    }
}
