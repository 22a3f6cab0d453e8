/*
 * Builds and binds a supply dish information row entirely in code, with no layout file. The item
 * holds the dish and an optional callback. createViewHolder makes a fixed vertical stack of views,
 * and bindViewHolder fills them from the dish, hiding the lines that have nothing to show.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;

/**
 * Information row of a supply dish: name, price, stock and description. With an action (the stock
 * screen's export) it also shows the export button, which runs it.
 */
public final class DishInfoItem extends AdapterItem<DishInfoItem.ViewHolder> {
    public final DishModel dish;
    /**
     * Null when the item is built with the one-argument constructor; the export button then stays
     * hidden.
     */
    public final Function0<Unit> action;

    public DishInfoItem(DishModel dish) {
        this(dish, null);
    }

    public DishInfoItem(DishModel dish, Function0<Unit> action) {
        this.dish = dish;
        this.action = action;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(context);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.name.setText(dish.getName());
        // The price is the formatted number, a space, then the currency string.
        holder.price.setText(CurrencyFormatter.formatNumber(dish.getPrice()) + " " + ResourceUtils2.getString(R.string.general_currency));
        // A dish without a wallet has no stock line.
        if (dish.getWallet() != null) {
            holder.stock.setText(ResourceUtils2.getFormattedString(R.string.current_stock_count, String.valueOf(dish.getWallet().getStockCount())));
            holder.stock.setVisibility(ViewGroup.VISIBLE);
        } else {
            holder.stock.setVisibility(ViewGroup.GONE);
        }
        String description = dish.getDescription();
        holder.description.setText(description);
        // A null or an empty description hides its line, so no blank gap is left between the stock
        // line and the button.
        holder.description.setVisibility(description == null || description.isEmpty() ? ViewGroup.GONE : ViewGroup.VISIBLE);
        // Visibility is set on every bind because holders are reused. An item without an action
        // must hide a button that a previous item showed.
        holder.action.setVisibility(action == null ? ViewGroup.GONE : ViewGroup.VISIBLE);
        holder.action.setOnClickListener(v -> action.invoke());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;
        public final TextView stock;
        public final TextView description;
        public final Button action;

        public ViewHolder(Context context) {
            // The root is a plain LinearLayout created here. The five children are added in
            // display order and kept in final fields for binding.
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = CurrencyFormatter.dpToPx(12);
            root.setPadding(padding, padding, padding, padding);
            // RecyclerView.LayoutParams let the row fill the list's width and grow with its text.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(context);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(name);
            price = new TextView(context);
            price.setTextColor(ResourceUtils2.getColor(R.color.red_f7));
            root.addView(price);
            stock = new TextView(context);
            root.addView(stock);
            description = new TextView(context);
            root.addView(description);
            action = new Button(context);
            action.setText(R.string.dish_info_export);
            root.addView(action);
        }
    }
}
