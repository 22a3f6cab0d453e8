/*
 * Binding sets the position and section titles, builds the eatery's displayed name from the
 * preview model and loads its image. The name is wrapped in the ads label first and then in the
 * promo label. With both flags set, the promo format receives the already ads-labelled name.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdsPreviewModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;

/**
 * A ranked row of the ads preview for the merchant's own eatery: its place in a section, marked as
 * an ad (and as carrying a promotion) as the preview model says.
 */
public final class AdsPreviewRowItem extends AdapterItem<RankedEateryViewHolder> {
    public final String positionTitle;
    public final String sectionTitle;
    public final EaterySojuModel eatery;
    public final AdsPreviewModel preview;

    public AdsPreviewRowItem(String positionTitle, String sectionTitle, EaterySojuModel eatery, AdsPreviewModel preview) {
        this.positionTitle = positionTitle;
        this.sectionTitle = sectionTitle;
        this.eatery = eatery;
        this.preview = preview;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // RankedEateryViewHolder provides the getters the bind below writes through.
        return new RankedEateryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_merchant_ads_preview_vertical, null));
    }

    @Override
    public void bindViewHolder(RankedEateryViewHolder vh) {
        vh.getPositionText().setText(positionTitle);
        vh.getSectionTitle().setText(sectionTitle);
        String name = preview.getEateryName();
        if (preview.isShowAds()) {
            // Each label string takes the name as its format argument, so the two wraps nest
            // rather than replace each other.
            name = ResourceUtils2.getString(R.string.ads_preview_ads_label, name);
        }
        if (preview.isShowPromo()) {
            name = ResourceUtils2.getString(R.string.ads_preview_promo_label, name);
        }
        vh.getEateryName().setText(name);
        // getImageUrl must not be null here. An empty URL clears the image, so a recycled row does
        // not keep another eatery's picture.
        if (!preview.getImageUrl().isEmpty()) {
            ImageLoader.loadImageWithLoading(preview.getImageUrl(), vh.getEateryImage(), null);
        } else {
            vh.getEateryImage().setImageDrawable(null);
        }
    }
}
