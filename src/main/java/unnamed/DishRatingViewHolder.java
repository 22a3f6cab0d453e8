/*
 * Caches the rating item's image and name views so DishRatingAdapter can fill them through the two
 * getters on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_merchant.R;

/**
 * The item's image and name above its ratings (item_dish_losupply_rating), bound by DishRatingAdapter.
 */
public final class DishRatingViewHolder extends AbstractViewHolder {
    private final ImageView imageView;
    private final TextView nameView;

    public DishRatingViewHolder(View view) {
        super(view);
        // Both ids are looked up once. A layout without one of them makes that getter return null.
        imageView = view.findViewById(R.id.rating_dish_image);
        nameView = view.findViewById(R.id.rating_dish_name);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getNameView() {
        return nameView;
    }
}
