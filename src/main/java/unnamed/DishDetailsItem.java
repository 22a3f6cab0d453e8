/*
 * Builds one text block from a supply dish for a detail list. It keeps the description, unit and
 * packaging, skips any that is null or empty, and joins the rest with newlines. Its holder creates
 * its own TextView in code, so no layout file is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * Details of a supply dish under the "item details" header: its description, then its unit and
 * packaging where the dish has them, one per line.
 */
public final class DishDetailsItem extends AdapterItem<DishDetailsItem.ViewHolder> {
    public final DishModel dish;

    public DishDetailsItem(DishModel dish) {
        this.dish = dish;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(context);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        StringBuilder text = new StringBuilder();
        // Fixed order: description, then unit, then packaging. Example: description "Fresh", unit
        // null and packaging "Box of 10" give "Fresh\nBox of 10"; if all three are empty, the text
        // is empty.
        for (String line : new String[]{dish.getDescription(), dish.getUnit(), dish.getMarketPackaging()}) {
            if (line != null && !line.isEmpty()) {
                // A separator goes only before the second and later kept lines, so the text never
                // starts or ends with a newline.
                if (text.length() > 0) text.append('\n');
                text.append(line);
            }
        }
        holder.details.setText(text);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView details;

        public ViewHolder(Context context) {
            super(new TextView(context));
            details = (TextView) itemView;
            // The same padding, 12dp converted to pixels, on all four sides.
            int padding = CurrencyFormatter.dpToPx(12);
            details.setPadding(padding, padding, padding, padding);
            // Full width with height taken from the text, given as RecyclerView params because the
            // view goes straight into the list.
            details.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
