/*
 * Binds one dish into the shared stock row layout, showing its name and formatted price, and
 * passes the dish to the given Kotlin function on tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;

/**
 * A dish row of a stock group: name and price; a tap hands the dish on.
 */
public final class StockDishRowItem extends AdapterItem<SimpleViewHolder> {
    public final DishModel dish;
    public final Function1<DishModel, Unit> onClick;

    public StockDishRowItem(DishModel dish, Function1<DishModel, Unit> onClick) {
        this.dish = dish;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated without a parent, so the layout attributes of the layout's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_stock_row, null);
        return new SimpleViewHolder(view);
    }

    @Override
    public void bindViewHolder(SimpleViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.tvStockRowName)).setText(dish.getName());
        TextView price = holder.itemView.findViewById(R.id.tvStockRowDetail);
        // StockGroupDishItem hides this detail view in the same layout, so it is made visible on
        // every bind.
        price.setVisibility(View.VISIBLE);
        price.setText(CurrencyFormatter.formatNumber(dish.getPrice()));
        // Set on every bind, replacing the previous listener, so a reused holder reports the dish
        // it now shows.
        holder.itemView.setOnClickListener(v -> onClick.invoke(dish));
    }
}
