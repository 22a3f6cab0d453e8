/*
 * Builds the photo section of a review row. createViewHolder adds an empty horizontal strip with a
 * fixed id to the row. bindViewHolder sets the row's title and add action, then rebuilds one 64dp
 * thumbnail per photo in that strip. Adding and removing only go through the two callbacks; the
 * list itself is never changed here.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

/**
 * The rating's photos: one thumbnail each (a tap asks to remove it while posting) and, while
 * posting and below maxPhotos, the add-photo action.
 */
public final class PhotoPreviewItem extends AdapterItem<ReviewRowHolder> {
    public final RatingType ratingType;
    public final List<PhotoInfoModel> photos;
    public final int maxPhotos;
    public final Function0<Unit> onAddPhoto;
    public final Function1<PhotoInfoModel, Unit> onRemovePhoto;

    public PhotoPreviewItem(RatingType ratingType, List<PhotoInfoModel> photos, int maxPhotos,
                            Function0<Unit> onAddPhoto, Function1<PhotoInfoModel, Unit> onRemovePhoto) {
        this.ratingType = ratingType;
        this.photos = photos;
        this.maxPhotos = maxPhotos;
        this.onAddPhoto = onAddPhoto;
        this.onRemovePhoto = onRemovePhoto;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        ReviewRowHolder holder = ReviewRowHolder.create(context);
        LinearLayout strip = new LinearLayout(context);
        // The id lets bindViewHolder find the strip again in a reused holder.
        strip.setId(R.id.ll_rating_photos);
        ((LinearLayout) holder.itemView).addView(strip);
        return holder;
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        boolean posting = ratingType == RatingType.POST_RATING;
        // The title gets the count and the maximum. For example, 2 photos of 5 while posting also
        // offer the add action; at 5 of 5, or when not posting, the action text is null.
        holder.show(ResourceUtils2.getFormattedString(R.string.rating_photos_title, photos.size(), maxPhotos), null,
                posting && photos.size() < maxPhotos ? ResourceUtils2.getString(R.string.rating_add_photo) : null);
        holder.actionText.setOnClickListener(v -> onAddPhoto.invoke());
        LinearLayout strip = holder.itemView.findViewById(R.id.ll_rating_photos);
        // Thumbnails from an earlier bind are cleared before the strip is rebuilt.
        strip.removeAllViews();
        int size = DisplayUtils.dpToPx(64);
        for (PhotoInfoModel photo : photos) {
            ImageView image = new ImageView(strip.getContext());
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Unlike PhotoItem, the edited bitmap is not consulted here, and a local file is
            // decoded on the calling thread.
            if (photo.getOriginalBitmap() != null) {
                image.setImageBitmap(photo.getOriginalBitmap());
            } else if (photo.getLocalPath() != null) {
                image.setImageBitmap(BitmapFactory.decodeFile(photo.getLocalPath()));
            } else if (photo.getRemoteUrl() != null) {
                Glide.with(image.getContext()).load(photo.getRemoteUrl()).into(image);
            }
            if (posting) {
                image.setOnClickListener(v -> onRemovePhoto.invoke(photo));
            }
            strip.addView(image);
        }
        // An empty list hides the strip.
        strip.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
