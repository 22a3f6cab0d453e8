package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundCornerImageView;

/**
 * One photo thumbnail: the photo and, over it, the frame whose selected state marks the photo
 * shown.
 */
public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public RoundCornerImageView overlay;

    public ThumbnailViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.iv_thumbnail);
        overlay = view.findViewById(R.id.iv_thumbnail_overlay);
    }
}
