/*
 * Keeps the thumbnail, shadow view and more-images label of one list item. Each is looked up once,
 * when the holder is built, so binding code can reuse them without repeated searches.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * A view holder representing an item image.
 */
public final class PromotionImageViewHolder extends RecyclerView.ViewHolder {
  public final ImageView thumbnail;

  public final View shadow;

  public final TextView moreImagesLabel;

  public PromotionImageViewHolder(View itemView) {
    super(itemView);
    // The lookups are unchecked. A missing id leaves the field null, and a view of another type
    // makes the cast throw a ClassCastException.
    View findViewById = itemView.findViewById(R.id.img_thumbnail);
    this.thumbnail = (ImageView)findViewById;
    findViewById = itemView.findViewById(R.id.frm_shadow);
    this.shadow = findViewById;
    findViewById = itemView.findViewById(R.id.tv_more_images);
    this.moreImagesLabel = (TextView)findViewById;
  }

  public final View getShadow() {
    return this.shadow;
  }

  public final ImageView getThumbnail() {
    return this.thumbnail;
  }

  public final TextView getMoreImagesLabel() {
    return this.moreImagesLabel;
  }
}
