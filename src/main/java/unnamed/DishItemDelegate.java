/*
 * Binds a LineModel to a row from item_dish_info and reuses DishImportViewHolder for its views. It
 * shows the name, a quantity label and the image, and wires the onClick callback to the whole row.
 * Cell aliases are joined into a comma-separated string that follows the styled position label.
 * The position view is shown whenever a cells list exists and hidden only when getCells() returns
 * null.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.warehouse.CellModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class DishItemDelegate extends AdapterItem<DishImportViewHolder> {
    public final LineModel dish;
    public final Function0<Unit> onClick;

    public DishItemDelegate(LineModel dish, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.dish = dish;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dish_info, null);
        Intrinsics.checkNotNullExpressionValue(v, "from(context).inflate(R.layout.item_dish_info, null)");
        return new DishImportViewHolder(v);
    }

    @Override
    public void bindViewHolder(DishImportViewHolder holder) {
        if (holder == null) return;
        holder.getTvName().setText(dish.getName());
        holder.getTvQuantity().setText(ResourceUtils2.getString(R.string.dish_quantity) + ": " + dish.getQuantity());

        // Stays null only when the dish has no cells list, and that null is what decides the hide
        // step further down.
        String positions = null;
        List<CellModel> cells = dish.getCells();

        if (cells != null) {
            Iterable cellsToJoin = dish.getCells();
            Intrinsics.checkNotNullExpressionValue(cellsToJoin, "dish.cells");
            int index = 0;
            positions = "";
            Iterator iterator = cellsToJoin.iterator();

            // Join the cell aliases into a comma separated list
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Post-increment gives the first cell position 0, which is the value separator
                // uses to omit the leading comma.
                int position = index++;
                // The index goes negative only if it wraps past Integer.MAX_VALUE elements, so
                // this check guards against counter overflow.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                CellModel cell = (CellModel) next;
                // For example, aliases A1 and B2 build "A1" and then "A1, B2". A null alias is
                // concatenated as the text "null".
                positions = positions + separator(position) + cell.getAlias();
            }

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(ResourceUtils2.getString(R.string.dish_position));
            SpanBuilder spans = SpanBuilder.from(ssb);
            spans.format("%s", positions);
            spans.font(KeyboardUtils.INSTANCE.getFont(holder.itemView.getContext()));
            spans.color(ResourceUtils2.getColor(R.color.blue_08));
            spans.build();
            holder.getTvPosition().setText(ssb);
            TextViewEx tvPosition = holder.getTvPosition();
            Intrinsics.checkNotNullExpressionValue(tvPosition, "tvPosition");
            // The view is shown explicitly because a reused holder may have been hidden by an
            // earlier bind.
            ViewUtils.show(tvPosition);
        }

        // An empty cells list leaves positions as "" rather than null, so the label is still shown
        // with nothing after it.
        if (positions == null) {
            TextViewEx tvPosition = holder.getTvPosition();
            Intrinsics.checkNotNullExpressionValue(tvPosition, "tvPosition");
            ViewUtils.hide(tvPosition);
        }

        ImageLoader.load(dish.getImage(), holder.getIvImage());
        ViewUtils.setOnClick(holder.itemView, onClick);
    }

    /**
     * Returns "" for position 0 and ", " for every later position, so the joined list never starts
     * with a separator.
     */
    public final String separator(int position) {
        return position == 0 ? "" : ", ";
    }
}
