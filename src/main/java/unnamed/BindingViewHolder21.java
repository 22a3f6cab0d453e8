/*
 * RecyclerView holder that keeps an ItemMerchantAdsPromotionBinding and uses that binding's root
 * view as its item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder21 extends RecyclerView.ViewHolder {
    public final ItemMerchantAdsPromotionBinding binding;

    public BindingViewHolder21(ItemMerchantAdsPromotionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemMerchantAdsPromotionBinding getBinding() {
        return this.binding;
    }
}
