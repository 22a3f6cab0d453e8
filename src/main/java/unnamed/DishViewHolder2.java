/*
 * Looks up the dish image, name and stock views once, when the holder is built, so binding code
 * fills a dish stock row through these three fields without searching the row's views again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_merchant.R;

/**
 * Row holder of item_stock_lo_supply_dish_layout: a dish's image, name and stock (DishStockItem).
 */
public final class DishViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView stockView;

    public DishViewHolder2(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_dish);
        nameView = (TextView) itemView.findViewById(R.id.tv_dish_name);
        stockView = (TextView) itemView.findViewById(R.id.tv_stock);
    }
}
