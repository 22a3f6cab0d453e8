/*
 * List item for one review image thumbnail, with an optional +N badge for further images. Binding
 * loads the rounded image, sets the badge and attaches the click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewImageItem extends AdapterItem<PromotionImageViewHolder> {
    
    public final String imageUrl;
    
    public final int badgeCount;
    
    public final View.OnClickListener listener;
    
    public ReviewImageItem(String imageUrl, int badgeCount, View.OnClickListener mListener) {
        super();
        this.imageUrl = imageUrl;
        this.badgeCount = badgeCount;
        this.listener = mListener;
    }
    
    public ReviewImageItem(String imageUrl, View.OnClickListener mListener) {
        // -1 marks no badge; any count of 0 or less hides the shadow.
        this(imageUrl, -1, mListener);
    }
    
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_lo_supply_dish_review_single_layout, null);
        return new PromotionImageViewHolder(itemView);
    }
    
    @Override
    public void bindViewHolder(PromotionImageViewHolder holder) {
        if (holder != null) {
            ImageLoader.loadRoundedImage(imageUrl, holder.getThumbnail());
            // Example: badgeCount 3 shows the shadow and sets the label to +3. The label's own
            // visibility is never changed here.
            if (badgeCount > 0) {
                holder.getShadow().setVisibility(View.VISIBLE);
                holder.getMoreImagesLabel().setText(Intrinsics.stringPlus("+", Integer.valueOf(badgeCount)));
            } else {
                holder.getShadow().setVisibility(View.GONE);
            }
            // The listener is set on the whole row on each bind, replacing the one left from the
            // holder's previous item.
            holder.itemView.setOnClickListener(listener);
        }
    }
}
