/*
 * Holds the four views of a warehouse dish row so an adapter can fill them through the getters.
 * The holder only looks the views up; it never sets text or images itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * A warehouse dish row (item_dish_import, item_dish_info): name, quantity, the cells it stands
 * in and, on the export rows, its image.
 */
public class DishImportViewHolder extends RecyclerView.ViewHolder {
    private final TextViewEx tvName;
    private final TextViewEx tvQuantity;
    private final TextViewEx tvPosition;
    private final ImageView ivImage;

    public DishImportViewHolder(View itemView) {
        super(itemView);
        // Each view is found once, when the holder is created. findViewById returns null for an id
        // the inflated layout lacks, so the getter for that view then returns null.
        tvName = itemView.findViewById(R.id.tvName);
        tvQuantity = itemView.findViewById(R.id.tvQuantity);
        tvPosition = itemView.findViewById(R.id.tvPosition);
        ivImage = itemView.findViewById(R.id.ivImage);
    }

    public TextViewEx getTvName() {
        return tvName;
    }

    public TextViewEx getTvQuantity() {
        return tvQuantity;
    }

    public TextViewEx getTvPosition() {
        return tvPosition;
    }

    public ImageView getIvImage() {
        return ivImage;
    }
}
