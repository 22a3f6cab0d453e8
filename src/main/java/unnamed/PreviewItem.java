/*
 * List item that previews an eatery advertisement slot. It fills a ranked-eatery holder with a
 * position title, a section title, the eatery's name and its avatar image. All three inputs must
 * be non-null at construction and are kept unchanged for every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewItem extends AdapterItem<RankedEateryViewHolder> {

    public final EaterySojuModel eatery;

    public final String positionTitle;

    public final String sectionTitle;

    public PreviewItem(String titlePosition, String titleSection, EaterySojuModel eatery) {
        super();
        Intrinsics.checkNotNullParameter(titlePosition, "titlePosition");
        Intrinsics.checkNotNullParameter(titleSection, "titleSection");
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        this.positionTitle = titlePosition;
        this.sectionTitle = titleSection;
        this.eatery = eatery;
    }

    @Override

    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // The layout is inflated without a parent, and the result is null-checked before the
        // holder is built.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_merchant_ads_preview_vertical, null);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(context).inflate(R.layout.item_merchant_ads_preview_vertical, null)");
        return new RankedEateryViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RankedEateryViewHolder vh) {
        // A null holder is skipped, so binding does nothing instead of throwing.
        if (vh != null) {
            vh.getPositionText().setText(positionTitle);
            vh.getSectionTitle().setText(sectionTitle);
            // The name is set as returned by the model, with no fallback text.
            vh.getEateryName().setText(eatery.getName());
            String it = eatery.getAvatar();
            // Without an avatar no image load is issued and the image view is cleared.
            if (it != null) {
                ImageLoader.loadImageWithLoading(it, vh.getEateryImage(), null);
            } else {
                vh.getEateryImage().setImageDrawable(null);
            }
        }
    }
}
