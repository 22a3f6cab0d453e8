package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.banner.BannerModel;

/**
 * The banner at the top of its detail screen (BannerDetailFragment): its picture, title and name,
 * as a banner card shows them, across the screen.
 */
public final class BannerEvent extends AdapterItem<BannerViewHolder> {
    public final BannerModel banner;

    public BannerEvent(BannerModel banner) {
        this.banner = banner;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        BannerViewHolder holder = new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_losupply_banner, null));
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    public void bindViewHolder(BannerViewHolder holder) {
        ImageLoader.loadImageWithPlaceholder(banner.getImage(), holder.imageBanner, R.drawable.dish_placeholder);
        holder.titleView.setText(banner.getTitle());
        holder.descriptionView.setText(banner.getName());
    }
}
