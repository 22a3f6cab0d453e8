/*
 * Builds a preview-menu dish row from ready-made strings and an image URL, copying them into the
 * views of item_quote_dish. No formatting happens here, so the price must already be display text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Dish row of the preview menu: photo, name, description (hidden when blank) and price text.
 */
public final class DishRecycleItem extends AdapterItem<DishRecycleItem.DishItemViewHolder> {
  public final String name;
  public final String imageUrl;
  public final String price;
  public final String description;

  public DishRecycleItem(String name, String imageUrl, String price, String description) {
    this.name = name;
    this.imageUrl = imageUrl;
    this.price = price;
    this.description = description;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    // The view is inflated without a parent and not attached; RecyclerView attaches it itself.
    return new DishItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quote_dish, null, false));
  }

  @Override
  public void bindViewHolder(DishItemViewHolder viewHolder) {
    // A null holder is skipped rather than bound.
    if (viewHolder == null) return;
    viewHolder.tvName.setText(name);
    viewHolder.tvPrice.setText(price);
    viewHolder.tvDescription.setText(description);
    // A blank description hides its line, so the row keeps no empty gap.
    viewHolder.tvDescription.setVisibility(StringUtils.isBlank(description) ? View.GONE : View.VISIBLE);
    // The image is loaded by URL on every bind, so a recycled holder shows this row's photo.
    ImageLoader.loadImage(imageUrl, viewHolder.ivDish);
  }

  public static final class DishItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView ivDish;
    public final TextView tvName;
    public final TextView tvDescription;
    public final TextView tvPrice;

    public DishItemViewHolder(View view) {
      super(view);
      ivDish = view.findViewById(R.id.iv_dish);
      tvName = view.findViewById(R.id.tv_dish_name);
      tvDescription = view.findViewById(R.id.tv_dish_description);
      tvPrice = view.findViewById(R.id.tv_dish_price);
    }
  }
}
