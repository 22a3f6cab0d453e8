/*
 * Shows dish photos as thumbnails. Each item inflates a thumbnail layout and loads its photo URL
 * as a rounded image with a dish placeholder. The thumbnail whose position equals the
 * selectedPosition held by the base class is marked through its indicator's selected state. The
 * photo list and the selection both come from the base class, which receives them in the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundCornerImageView;

public final class DishPhotoAdapter extends ThumbnailAdapter {
  public DishPhotoAdapter(@Nullable List<String> photos, int selectedPosition,
      @NonNull ThumbnailAdapter.ThumbnailListener listener) {
    super(photos, selectedPosition, listener);
    Intrinsics.checkNotNullParameter(listener, "listener");
  }

  @Override
  public void updateSelectedState(@Nullable ThumbnailViewHolder mViewHolder, int position) {
    if (mViewHolder != null) {
      RoundCornerImageView indicator = mViewHolder.indicator;
      if (indicator != null) {
        // Setting the state both ways means a recycled holder that was selected before is cleared
        // when it is reused for another position.
        indicator.setSelected(position == this.selectedPosition);
      }
    }

  }

  @Override
  public ThumbnailViewHolder createViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
    // The layout is inflated with a null parent and with the context from ResourceUtils2 rather
    // than the parent's, so the root's layout parameters from XML are not applied.
    View view = LayoutInflater.from(ResourceUtils2.getContext()).inflate(R.layout.item_lo_supply_dish_photo_thumbnail_layout, (ViewGroup)null);
    return new ThumbnailViewHolder(view);
  }

  @Override
  public void bindPhoto(@NotNull ThumbnailViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    ImageView indicator = viewHolder.indicator;
    if (indicator != null) {
      // 0 is View.VISIBLE; the indicator is shown on every bound item, and only its selected state
      // tells items apart.
      indicator.setVisibility(0);
    }

    List<String> photos = this.photos;
    // A null list or a null entry leaves the URL empty, so the loader is always called and the
    // placeholder resource is still supplied.
    String url = "";
    if (photos != null) {
      // The position must be inside the list; an index past its end throws
      // IndexOutOfBoundsException.
      String photo = photos.get(position);
      if (photo != null) {
        url = photo;
      }
    }

    ImageLoader.loadRoundedImageWithPlaceholder(url, viewHolder.photo, R.drawable.img_dish_placeholder);
  }
}
