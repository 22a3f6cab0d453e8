package unnamed;

import android.view.View;
import android.widget.ImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundCornerImageView;

/**
 * A thumbnail of the LoSupply rating gallery strip (DishPhotoAdapter2): the photo and the frame
 * shown selected over the current one.
 */
public final class ThumbnailViewHolder extends ThumbnailAdapter.ViewHolder {
    public final ImageView thumbnail;
    public final RoundCornerImageView overlay;

    public ThumbnailViewHolder(View view) {
        super(view);
        thumbnail = image;
        overlay = view.findViewById(R.id.img_thumbnail_overlay);
    }
}
