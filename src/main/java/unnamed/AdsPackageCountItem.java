/*
 * List row that shows how many ads packages are available: createViewHolder inflates the row's
 * binding, and bindViewHolder fills the count text from a string resource given the stored count
 * as its argument.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class AdsPackageCountItem extends AdapterItem<AdsPackageCountViewHolder> {

    public final int packageCount;

    public AdsPackageCountItem(int packageCount) {
        super();
        this.packageCount = packageCount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null parent with attach set to false leaves placing the returned view to the
        // RecyclerView.
        ItemAdsPackagePickerCountPackageBinding binding = ItemAdsPackagePickerCountPackageBinding.inflate(inflater, null, false);
        return new AdsPackageCountViewHolder(binding);
    }

    @Override
    public void bindViewHolder(AdsPackageCountViewHolder vh) {
        vh.getBinding().countText.setText(ResourceUtils2.getString(R.string.ads_package_available, this.packageCount));
    }
}
