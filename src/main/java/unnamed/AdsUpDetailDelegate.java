/*
 * Adapter item that inflates the ads-up detail row and fills its title and two description texts,
 * the first formatted with the ads count given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class AdsUpDetailDelegate extends AdapterItem<AdsViewHolder> {
    public final int adsCount;

    public AdsUpDetailDelegate(int adsCount) {
        this.adsCount = adsCount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the layout root gets no layout params from a parent; the holder then
        // wraps the resulting view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_ads_up_detail, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_merchant_ads_up_detail, null)");
        return new AdsViewHolder(view);
    }

    @Override
    public void bindViewHolder(AdsViewHolder adsViewHolder) {
        // A null holder skips binding. The title and first description are each skipped when their
        // view is missing, but the second description goes to HtmlUtils even if its view is null.
        if (adsViewHolder != null) {
            TextView titleView = adsViewHolder.getTitleView();
            if (titleView != null) {
                titleView.setText(ResourceUtils2.getString(R.string.item_ads_up_title));
            }

            TextView des1View = adsViewHolder.getDescription1View();
            if (des1View != null) {
                // adsCount fills the format argument of the first description string, e.g. 3 when
                // three ads were counted.
                des1View.setText(ResourceUtils2.getString(R.string.item_ads_up_des_1, this.adsCount));
            }

            TextView des2View = adsViewHolder.getDescription2View();
            String description2 = ResourceUtils2.getString(R.string.item_ads_up_des_2);
            Intrinsics.checkNotNullExpressionValue(description2, "getString(R.string.item_ads_up_des_2)");
            // The second description is rendered as HTML rather than set as plain text.
            HtmlUtils.setHtmlText(des2View, description2);
        }
    }
}
