/*
 * Holds the dish image, name and container views of an item_ads_dish row. They are looked up once
 * when the holder is made, so binding needs no further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_merchant.R;

/**
 * Row holder of item_ads_dish: looks up the views its item binds.
 */
public final class AdsDishViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameView;
    public final View container;

    public AdsDishViewHolder(View itemView) {
        super(itemView);
        // Each lookup yields null when the row's layout has no view with that ID.
        imageView = (ImageView) itemView.findViewById(R.id.iv_dish);
        nameView = (TextView) itemView.findViewById(R.id.tv_dish_name);
        container = itemView.findViewById(R.id.ll_container);
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final TextView getNameView() {
        return nameView;
    }

    public final View getContainer() {
        return container;
    }
}
