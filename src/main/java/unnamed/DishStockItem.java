/*
 * Adapter item that shows one dish in a stock list by filling the holder's image, name and stock
 * count views from the DishModel, and reports a click on the item to the listener. bindViewHolder
 * runs the four bind steps in order and skips all of them when the dish is null, so the holder
 * keeps whatever it showed before.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.text.DecimalFormat;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;

public class DishStockItem extends AdapterItem<DishViewHolder2> {
    public DishModel dish;
    public DishSelectListener2 listener;

    public DishStockItem(DishModel dish, DishSelectListener2 listener) {
        this.dish = dish;
        this.listener = listener;
    }

    public DishStockItem(DishModel dish, int position, DishSelectListener2 listener) {
        this.dish = dish;
        this.listener = listener;
    }

    @Override
    public DishViewHolder2 createViewHolder(Context context) {
		// Inflated with a null parent, so the layout_* attributes on the layout's root are not
		// applied against a container.
		View view = LayoutInflater.from(context).inflate(R.layout.item_stock_lo_supply_dish_layout, null);
		return new DishViewHolder2(view);
    }

    @Override
    public void bindViewHolder(DishViewHolder2 holder) {
        if (dish == null) {
            return;
        }
        bindImage(holder);
        bindName(holder);
        bindStock(holder);
        bindClickListener(holder);
    }

    public final void bindImage(DishViewHolder2 holder) {
        // With no image, nothing is loaded and the image view shows the placeholder.
        if (dish.getImage() == null) {
            holder.imageView.setImageResource(R.drawable.img_dish_placeholder);
            return;
        }
        ImageLoader.loadImageWithErrorLog(dish.getImage(), holder.imageView, R.drawable.img_dish_placeholder);
    }

    public final void bindName(DishViewHolder2 holder) {
        holder.nameView.setText(dish.getName());
    }

    public final void bindStock(DishViewHolder2 holder) {
    	if (dish.getWallet() == null){
    		holder.stockView.setText("--");
		} else {
			int count = dish.getWallet().getStockCount();
			// Groups digits by thousands using the default locale's separator, so 1234567 becomes
			// 1,234,567 where the separator is a comma; a null wallet shows "--" instead.
			DecimalFormat formatter = new DecimalFormat("#,###,###");
			String formattedNumber = formatter.format(count);
			holder.stockView.setText(formattedNumber + "");
		}
    }

    public final void bindClickListener(DishViewHolder2 holder) {
        // With no listener, the item view gets no click handler.
        if (dish == null || listener == null) {
            return;
        }
        holder.itemView.setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View v) {
        listener.onDishSelected(dish);
    }
}
