/*
 * Ties a row to its view binding: the binding's root becomes the row's item view, and the binding
 * is kept so binders reach its views directly.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the row's ItemAdsPackagePickerCountPackageBinding.
 */
public final class AdsPackageCountViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdsPackagePickerCountPackageBinding binding;

    public AdsPackageCountViewHolder(ItemAdsPackagePickerCountPackageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemAdsPackagePickerCountPackageBinding getBinding() {
        return binding;
    }
}
