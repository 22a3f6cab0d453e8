/*
 * Binds one DishImportModel to a row inflated from item_dish_import, filling in the dish name, a
 * localized quantity label and a position line. The position line is either a plain "select cell"
 * prompt or the localized position label followed by the cell alias, which SpanBuilder styles with
 * the keyboard font and the blue_08 color.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.DishImportModel;
import lozi.loship_merchant.models.warehouse.CellModel;
import kotlin.jvm.internal.Intrinsics;

public final class DishImportItemDelegate extends AdapterItem<DishImportViewHolder> {
    public final DishImportModel dish;

    public DishImportItemDelegate(DishImportModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        this.dish = dish;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflating with a null parent means the row is not attached here; the RecyclerView
        // attaches the returned holder's view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_dish_import, null);
        Intrinsics.checkNotNullExpressionValue(v, "from(context).inflate(R.layout.item_dish_import, null)");
        return new DishImportViewHolder(v);
    }

    @Override
    public void bindViewHolder(DishImportViewHolder holder) {
        // A null holder makes binding a silent no-op, so nothing below needs its own null checks
        // on holder.
        if (holder == null) return;
        holder.getTvName().setText(dish.getDishModel().getName());
        holder.getTvQuantity().setText(ResourceUtils2.getString(R.string.dish_quantity) + ": " + dish.getQuantity());
        CellModel cell = dish.getCell();
        // Both a missing cell and a cell whose alias is null fall back to the prompt, so only a
        // non-null alias reaches the styled branch.
        if ((cell == null ? null : cell.getAlias()) == null) {
            holder.getTvPosition().setText(ResourceUtils2.getString(R.string.select_cell));
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(ResourceUtils2.getString(R.string.dish_position));
            SpanBuilder spans = SpanBuilder.from(ssb);
            CellModel currentCell = dish.getCell();
            spans.format("%s", currentCell != null ? currentCell.getAlias() : null);
            spans.font(KeyboardUtils.INSTANCE.getFont(holder.itemView.getContext()));
            spans.color(ResourceUtils2.getColor(R.color.blue_08));
            // The builder was created from ssb, and ssb itself is what reaches the view, so the
            // spans must be built before setText.
            spans.build();
            holder.getTvPosition().setText(ssb);
        }

    }
}
