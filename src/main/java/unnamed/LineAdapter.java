/*
 * Binds order lines into RecyclerView rows, each an ItemDishInfoSummaryBinding held by an
 * ItemBindingHolder. onBindViewHolder writes the dish name and full quantity, then bindLine picks
 * exactly one bind method from the line's flags. Every bind method sets strike-through, both text
 * colors and the visibility of the spacer, driver-action and return-action views. That way a
 * recycled row keeps nothing from the line it showed before.
 */
package unnamed;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.LineModel;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LineAdapter extends RecyclerView.Adapter<ItemBindingHolder> {

    /**
     * Positions index straight into this list, and its size is the row count.
     */
    public final List<LineModel> items;

    /**
     * Each color Lazy resolves its resource on the first read and returns the same int on every
     * later bind.
     */
    public final Lazy grayColor = LazyKt.lazy(GrayColor.INSTANCE);
    public final Lazy blackColor = LazyKt.lazy(BlackColor.INSTANCE);
    public final Lazy redColor = LazyKt.lazy(RedColor.INSTANCE);

    public LineAdapter(List<? extends LineModel> lines) {
        super();
        this.items = (List<LineModel>) lines;
    }

    /**
     * Flags are tested in a fixed order and the first match wins: deleted beats everything, then
     * new, then updated combined with a whole or partial return, then a plain update, then returns
     * alone, else normal. For example, updated plus return-some with return-whole false skips the
     * first three tests and lands in bindUpdatedReturnSome.
     */
    public final void bindLine(ItemDishInfoSummaryBinding itemView, LineModel line) {
        if (line.isDeleted()) {
            bindDeleted(itemView);
        } else if (line.isNew()) {
            bindNew(itemView);
        } else if (line.isUpdatedQuantity() && line.isReturnWhole()) {
            bindUpdatedReturnWhole(itemView, line);
        } else if (line.isUpdatedQuantity() && line.isReturnSomeQuantity()) {
            bindUpdatedReturnSome(itemView, line);
        } else if (line.isUpdatedQuantity()) {
            bindUpdated(itemView, line);
        } else if (line.isReturnWhole()) {
            bindReturnWhole(itemView);
        } else if (line.isReturnSomeQuantity()) {
            bindReturnSome(itemView, line);
        } else {
            bindNormal(itemView);
        }
    }

    /**
     * Deleted lines are struck through and grayed. The driver label shows the delete text and the
     * return label is hidden.
     */
    public final void bindDeleted(ItemDishInfoSummaryBinding itemView) {
        // OR adds the strike-through bit and keeps the view's other paint flags. The other
        // branches clear only that bit with AND NOT, so repeated binds on a recycled row stay
        // consistent.
        itemView.dishName.setPaintFlags(itemView.dishName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.quantity.setPaintFlags(itemView.quantity.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.dishName.setTextColor(getGrayColor());

        itemView.quantity.setTextColor(getGrayColor());

        ViewUtils.show(itemView.spaceView);

        ViewUtils.show(itemView.driverAction);

        itemView.driverAction.setText(ResourceUtils2.getString(R.string.text_order_line_driver_action_delete));

        ViewUtils.hide(itemView.returnAction);
    }

    public final void bindNew(ItemDishInfoSummaryBinding itemView) {
        itemView.dishName.setPaintFlags(itemView.dishName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.quantity.setPaintFlags(itemView.quantity.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.dishName.setTextColor(getBlackColor());

        itemView.quantity.setTextColor(getBlackColor());

        ViewUtils.show(itemView.spaceView);

        ViewUtils.show(itemView.driverAction);

        itemView.driverAction.setText(ResourceUtils2.getString(R.string.text_order_line_driver_action_new));

        ViewUtils.hide(itemView.returnAction);
    }

    /**
     * Plain lines show only name and quantity: strike-through is cleared, text is black, and all
     * three extra views are hidden.
     */
    public final void bindNormal(ItemDishInfoSummaryBinding itemView) {
        itemView.dishName.setPaintFlags(itemView.dishName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.quantity.setPaintFlags(itemView.quantity.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.dishName.setTextColor(getBlackColor());

        itemView.quantity.setTextColor(getBlackColor());

        ViewUtils.hide(itemView.spaceView);

        ViewUtils.hide(itemView.driverAction);

        ViewUtils.hide(itemView.returnAction);
    }

    /**
     * A partial return keeps the line black and unstruck. It shows the return label with the
     * returned count, and the quantity view shows what is kept.
     */
    public final void bindReturnSome(ItemDishInfoSummaryBinding itemView, LineModel line) {
        itemView.dishName.setPaintFlags(itemView.dishName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.quantity.setPaintFlags(itemView.quantity.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.dishName.setTextColor(getBlackColor());

        itemView.quantity.setTextColor(getBlackColor());

        // Overwrites the full quantity written in onBindViewHolder: quantity 5 with return
        // quantity 2 shows "x3".
        itemView.quantity.setText("x"+(line.getQuantity() - line.getReturnQuantity()));

        ViewUtils.show(itemView.spaceView);

        ViewUtils.show(itemView.returnAction);

        itemView.returnAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_return_some_quantity, line.getReturnQuantity()));

        ViewUtils.hide(itemView.driverAction);
    }

    /**
     * A whole return is struck through and grayed like a deletion, but it shows the return label
     * instead of the driver label. The quantity text keeps the full value.
     */
    public final void bindReturnWhole(ItemDishInfoSummaryBinding itemView) {
        itemView.dishName.setPaintFlags(itemView.dishName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.quantity.setPaintFlags(itemView.quantity.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.dishName.setTextColor(getGrayColor());

        itemView.quantity.setTextColor(getGrayColor());

        ViewUtils.show(itemView.spaceView);

        ViewUtils.show(itemView.returnAction);

        itemView.returnAction.setText(ResourceUtils2.getString(R.string.text_order_line_return_whole));

        ViewUtils.hide(itemView.driverAction);
    }

    public final void bindUpdated(ItemDishInfoSummaryBinding itemView, LineModel line) {
        itemView.dishName.setPaintFlags(itemView.dishName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.quantity.setPaintFlags(itemView.quantity.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.dishName.setTextColor(getBlackColor());

        itemView.quantity.setTextColor(getBlackColor());

        ViewUtils.show(itemView.spaceView);

        ViewUtils.show(itemView.driverAction);

        // Formatted with getDishQuantityFirst() and getQuantity() as its two arguments, e.g. 2 and
        // 5, while the quantity view keeps showing "x5".
        itemView.driverAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_driver_action_update
                , line.getDishQuantityFirst()
                , line.getQuantity()));

        ViewUtils.hide(itemView.returnAction);
    }

    /**
     * Shows both labels and reduces the quantity text by the returned amount. The update label can
     * therefore show 2 and 5 next to "x3" when 2 were returned.
     */
    public final void bindUpdatedReturnSome(ItemDishInfoSummaryBinding itemView, LineModel line) {
        itemView.dishName.setPaintFlags(itemView.dishName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.quantity.setPaintFlags(itemView.quantity.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.dishName.setTextColor(getBlackColor());

        itemView.quantity.setTextColor(getBlackColor());

        itemView.quantity.setText("x"+(line.getQuantity() - line.getReturnQuantity()));

        ViewUtils.show(itemView.spaceView);

        ViewUtils.show(itemView.driverAction);

        itemView.driverAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_driver_action_update
                , line.getDishQuantityFirst()
                , line.getQuantity()));

        ViewUtils.show(itemView.returnAction);
        itemView.returnAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_return_some_quantity, line.getReturnQuantity()));
    }

    /**
     * Struck through and grayed like a whole return, but it also shows the update label. The
     * quantity text keeps the full getQuantity value.
     */
    public final void bindUpdatedReturnWhole(ItemDishInfoSummaryBinding itemView, LineModel line) {
        itemView.dishName.setPaintFlags(itemView.dishName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.quantity.setPaintFlags(itemView.quantity.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        itemView.dishName.setTextColor(getGrayColor());

        itemView.quantity.setTextColor(getGrayColor());

        ViewUtils.show(itemView.spaceView);

        ViewUtils.show(itemView.driverAction);

        itemView.driverAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_driver_action_update
                , line.getDishQuantityFirst()
                , line.getQuantity()));

        ViewUtils.show(itemView.returnAction);

        itemView.returnAction.setText(ResourceUtils2.getString(R.string.text_order_line_return_whole));
    }

    public final int getBlackColor() {
        return ((Number) blackColor.getValue()).intValue();
    }

    public final int getGrayColor() {
        return ((Number) grayColor.getValue()).intValue();
    }

    @Override
    public void onBindViewHolder(ItemBindingHolder viewHolder, int position) {
        // Name and full quantity are written before bindLine because the partial-return branches
        // then replace the quantity text with the kept amount. Reversing the order would lose
        // that.
        final ItemDishInfoSummaryBinding itemView = viewHolder.getBinding();

        LineModel line = items.get(position);

        itemView.dishName.setText(line.getName());

        itemView.quantity.setText("x"+line.getQuantity());

        bindLine(itemView, line);
    }

    @Override
    public ItemBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that layout params are built for it.
        ItemDishInfoSummaryBinding binding = ItemDishInfoSummaryBinding.inflate(inflater, parent, false);
        return new ItemBindingHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
