/*
 * Thumbnail strip adapter for dish photos: it inflates the thumbnail layout, keeps the base
 * binding, shows the overlay, loads the photo as a rounded image with a placeholder and marks the
 * overlay selected only for the selected position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundCornerImageView;

public final class DishPhotoAdapter2 extends ThumbnailAdapter {

    public DishPhotoAdapter2(List<String> photos, int defaultPosition, ThumbnailListener listener) {
        super(photos, defaultPosition, listener);
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so layout attributes on the XML root are not applied against
        // the list.
        View view = LayoutInflater.from(ResourceUtils2.getContext()).inflate(R.layout.item_lo_supply_dish_photo_thumbnail_layout, null);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbnailAdapter.ViewHolder holder, int position) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        // The strip's own binding: the tap that selects the photo.
        super.onBindViewHolder(holder, position);
        ImageView imageView = viewHolder.overlay;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }

        List<String> photos = this.photos;
        // A null list or a null entry falls back to an empty string; position must be within the
        // list's size.
        String photo = "";
        if (photos != null) {
            String item = photos.get(position);
            if (item != null) {
                photo = item;
            }
        }
        ImageLoader.loadRoundedImageWithPlaceholder(photo, viewHolder.thumbnail, R.drawable.img_dish_placeholder);
        bindSelection(viewHolder, position);
    }

    /**
     * Example: with selectedPosition 2, the holder at position 2 gets setSelected(true) and every
     * other bound holder false.
     */
    public void bindSelection(ThumbnailViewHolder holder, int position) {
        if (holder != null) {
            RoundCornerImageView imageView = holder.overlay;
            if (imageView != null) {
                imageView.setSelected(position == this.selectedPosition);
            }
        }
    }
}
