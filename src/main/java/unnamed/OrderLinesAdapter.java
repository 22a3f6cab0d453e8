/*
 * Binds a list of order lines into rows showing name, quantity and total price, then restyles each
 * row by the line's change and return flags. onBindViewHolder fills the texts first, and then
 * applyLineState picks exactly one state method, which may overwrite a text, so that order must be
 * kept. Every state method sets the paint flags and colours of all three texts, the price
 * typeface, and the visibility of the spacer and both action labels, so a recycled row never keeps
 * the previous row's style. The three colours are resolved lazily once per adapter and shared by
 * all rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class OrderLinesAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

    /**
     * Each colour delegate resolves its resource on the first getter call and returns the cached
     * int afterwards.
     */
    public final Lazy grayColor$delegate;
    public final Lazy blackColor$delegate;
    public final Lazy redColor$delegate;
    /**
     * Rows map one-to-one by position to this list; getItemCount is its size, so an empty list
     * shows no rows.
     */
    public final List<LineModel> lines;

    /**
     * The providers are singletons, so building the lazies does no resource work until a colour
     * getter first runs during a bind.
     */
    public OrderLinesAdapter(List<? extends LineModel> lines) {
        Lazy grayLazy;
        Lazy blackLazy;
        Lazy redLazy;
        Intrinsics.checkNotNullParameter(lines, "lines");
        this.lines = (List<LineModel>) lines;
        grayLazy = LazyKt.lazy(GrayColorProvider.INSTANCE);
        this.grayColor$delegate = grayLazy;
        blackLazy = LazyKt.lazy(BlackColorProvider.INSTANCE);
        this.blackColor$delegate = blackLazy;
        redLazy = LazyKt.lazy(RedColorProvider.INSTANCE);
        this.redColor$delegate = redLazy;
    }

    @Override
    public int getItemCount() {
        return this.lines.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        ItemLoSupplyDishInfoOrderDetailLayoutBinding inflate = ItemLoSupplyDishInfoOrderDetailLayoutBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "parent.viewBinding(ItemLoSupplyDishInfoOrderDetailLayoutBinding::inflate)");
        return new PhotoViewHolder(inflate);
    }

    /**
     * The lazy stores a boxed Integer, so the value is read through Number and unboxed.
     */
    public final int getBlackColor() {
        Object value = this.blackColor$delegate.getValue();
        return ((Number) value).intValue();
    }

    public final int getGrayColor() {
        Object value = this.grayColor$delegate.getValue();
        return ((Number) value).intValue();
    }

    public final int getRedColor() {
        Object value = this.redColor$delegate.getValue();
        return ((Number) value).intValue();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder photoViewHolder, int position) {
        Intrinsics.checkNotNullParameter(photoViewHolder, "viewHolder");
        ItemLoSupplyDishInfoOrderDetailLayoutBinding binding = photoViewHolder.getBinding();
        LineModel lineModel = this.lines.get(position);
        binding.nameText.setText(lineModel.getName());
        binding.quantityText.setText(Intrinsics.stringPlus("x", lineModel.getQuantity()));
        // The row total is (price + additional fee) × quantity. For example, price 20000, fee 5000
        // and quantity 2 give 50000, shown as the formatted number followed by đ.
        String formatNumber = CurrencyFormatter.formatNumber((lineModel.getPrice() + lineModel.getAdditionalFee()) * lineModel.getQuantity());
        binding.priceText.setText(formatNumber + " đ");
        // Must run after the texts are set, because some states replace the price or quantity
        // text.
        applyLineState(binding, lineModel);
    }

    /**
     * Checks run in priority order and the first match wins. A deleted line is styled as deleted
     * even if it is also new or updated, and the two combined updated-and-returned states are
     * tested before plain updated or plain returned. For example, an updated quantity with a whole
     * return goes to applyUpdatedWholeReturnedState, never to applyUpdatedState. A line with no
     * flag set falls through to the default state.
     */
    public final void applyLineState(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding, LineModel line) {
        if (line.isDeleted()) {
            applyDeletedState(binding);
        } else if (line.isNew()) {
            applyNewState(binding);
        } else if (line.isUpdatedQuantity() && line.isReturnWhole()) {
            applyUpdatedWholeReturnedState(binding, line);
        } else if (line.isUpdatedQuantity() && line.isReturnSomeQuantity()) {
            applyUpdatedSomeReturnedState(binding, line);
        } else if (line.isUpdatedQuantity()) {
            applyUpdatedState(binding, line);
        } else if (line.isReturnWhole()) {
            applyWholeReturnedState(binding);
        } else if (line.isReturnSomeQuantity()) {
            applySomeReturnedState(binding, line);
        } else {
            applyDefaultState(binding);
        }
    }

    /**
     * Plain row: no strike-through, black texts, the active price typeface, and the spacer and
     * both action labels hidden.
     */
    public final void applyDefaultState(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding) {
        TextView nameText = binding.nameText;
        // & -17 clears bit 16, Paint.STRIKE_THRU_TEXT_FLAG, and leaves the other paint flags
        // unchanged; | 16 elsewhere sets that bit.
        nameText.setPaintFlags(nameText.getPaintFlags() & -17);
        TextView quantityText = binding.quantityText;
        quantityText.setPaintFlags(quantityText.getPaintFlags() & -17);
        TextView priceText = binding.priceText;
        // the price takes the quantity's paint flags
        priceText.setPaintFlags(quantityText.getPaintFlags() & -17);
        // The typeface comes from KeyboardUtils using the row's context: active here, inactive in
        // the grey states.
        priceText.setTypeface(KeyboardUtils.INSTANCE.getActiveTypeface(binding.getRoot().getContext()));
        binding.nameText.setTextColor(getBlackColor());
        binding.quantityText.setTextColor(getBlackColor());
        binding.priceText.setTextColor(getBlackColor());
        View spacer = binding.viewSpaceHorizontal;
        Intrinsics.checkNotNullExpressionValue(spacer, "viewSpaceHorizontal");
        ViewUtils.gone(spacer);
        TextViewEx driverAction = binding.tvDriverAction;
        Intrinsics.checkNotNullExpressionValue(driverAction, "tvDriverAction");
        ViewUtils.gone(driverAction);
        TextViewEx returnAction = binding.tvReturnAction;
        Intrinsics.checkNotNullExpressionValue(returnAction, "tvReturnAction");
        ViewUtils.gone(returnAction);
    }

    /**
     * Deleted row: name and quantity are struck through and grey, and the price is unstruck but
     * grey in the inactive typeface. Only the driver action label shows.
     */
    public final void applyDeletedState(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding) {
        TextView nameText = binding.nameText;
        nameText.setPaintFlags(nameText.getPaintFlags() | 16);
        TextView quantityText = binding.quantityText;
        quantityText.setPaintFlags(quantityText.getPaintFlags() | 16);
        TextView priceText = binding.priceText;
        priceText.setPaintFlags(priceText.getPaintFlags() & -17);
        priceText.setTypeface(KeyboardUtils.INSTANCE.getInactiveTypeface(binding.getRoot().getContext()));
        binding.nameText.setTextColor(getGrayColor());
        binding.quantityText.setTextColor(getGrayColor());
        binding.priceText.setTextColor(getGrayColor());
        // Overwrites the total that onBindViewHolder wrote, which is why applyLineState must run
        // after it.
        binding.priceText.setText(ResourceUtils2.getString(R.string.out_stock));
        View spacer = binding.viewSpaceHorizontal;
        Intrinsics.checkNotNullExpressionValue(spacer, "viewSpaceHorizontal");
        ViewUtils.visible(spacer);
        TextViewEx driverAction = binding.tvDriverAction;
        Intrinsics.checkNotNullExpressionValue(driverAction, "tvDriverAction");
        ViewUtils.visible(driverAction);
        binding.tvDriverAction.setText(ResourceUtils2.getString(R.string.text_order_line_driver_action_delete));
        TextViewEx returnAction = binding.tvReturnAction;
        Intrinsics.checkNotNullExpressionValue(returnAction, "tvReturnAction");
        ViewUtils.gone(returnAction);
    }

    /**
     * New row: no strike-through, black name and quantity, a red price, and the driver action
     * label with its fixed new-line text.
     */
    public final void applyNewState(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding) {
        TextView nameText = binding.nameText;
        nameText.setPaintFlags(nameText.getPaintFlags() & -17);
        TextView quantityText = binding.quantityText;
        quantityText.setPaintFlags(quantityText.getPaintFlags() & -17);
        TextView priceText = binding.priceText;
        priceText.setPaintFlags(priceText.getPaintFlags() & -17);
        priceText.setTypeface(KeyboardUtils.INSTANCE.getActiveTypeface(binding.getRoot().getContext()));
        binding.nameText.setTextColor(getBlackColor());
        binding.quantityText.setTextColor(getBlackColor());
        binding.priceText.setTextColor(getRedColor());
        View spacer = binding.viewSpaceHorizontal;
        Intrinsics.checkNotNullExpressionValue(spacer, "viewSpaceHorizontal");
        ViewUtils.visible(spacer);
        TextViewEx driverAction = binding.tvDriverAction;
        Intrinsics.checkNotNullExpressionValue(driverAction, "tvDriverAction");
        ViewUtils.visible(driverAction);
        binding.tvDriverAction.setText(ResourceUtils2.getString(R.string.text_order_line_driver_action_new));
        TextViewEx returnAction = binding.tvReturnAction;
        Intrinsics.checkNotNullExpressionValue(returnAction, "tvReturnAction");
        ViewUtils.gone(returnAction);
    }

    /**
     * Updated row: same look as a new line, but the driver label is formatted from the first and
     * current quantities, e.g. a first quantity of 3 and a current one of 5 pass 3 and 5.
     */
    public final void applyUpdatedState(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding, LineModel line) {
        TextView nameText = binding.nameText;
        nameText.setPaintFlags(nameText.getPaintFlags() & -17);
        TextView quantityText = binding.quantityText;
        quantityText.setPaintFlags(quantityText.getPaintFlags() & -17);
        TextView priceText = binding.priceText;
        priceText.setPaintFlags(priceText.getPaintFlags() & -17);
        priceText.setTypeface(KeyboardUtils.INSTANCE.getActiveTypeface(binding.getRoot().getContext()));
        binding.nameText.setTextColor(getBlackColor());
        binding.quantityText.setTextColor(getBlackColor());
        binding.priceText.setTextColor(getRedColor());
        View spacer = binding.viewSpaceHorizontal;
        Intrinsics.checkNotNullExpressionValue(spacer, "viewSpaceHorizontal");
        ViewUtils.visible(spacer);
        TextViewEx driverAction = binding.tvDriverAction;
        Intrinsics.checkNotNullExpressionValue(driverAction, "tvDriverAction");
        ViewUtils.visible(driverAction);
        binding.tvDriverAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_driver_action_update, Integer.valueOf(line.getDishQuantityFirst()), Integer.valueOf(line.getQuantity())));
        TextViewEx returnAction = binding.tvReturnAction;
        Intrinsics.checkNotNullExpressionValue(returnAction, "tvReturnAction");
        ViewUtils.gone(returnAction);
    }

    /**
     * Whole return: all three texts are struck through and grey, with the inactive price typeface.
     * Only the return label shows, with its fixed whole-return text.
     */
    public final void applyWholeReturnedState(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding) {
        TextView nameText = binding.nameText;
        nameText.setPaintFlags(nameText.getPaintFlags() | 16);
        TextView quantityText = binding.quantityText;
        quantityText.setPaintFlags(quantityText.getPaintFlags() | 16);
        TextView priceText = binding.priceText;
        priceText.setPaintFlags(priceText.getPaintFlags() | 16);
        priceText.setTypeface(KeyboardUtils.INSTANCE.getInactiveTypeface(binding.getRoot().getContext()));
        binding.nameText.setTextColor(getGrayColor());
        binding.quantityText.setTextColor(getGrayColor());
        binding.priceText.setTextColor(getGrayColor());
        View spacer = binding.viewSpaceHorizontal;
        Intrinsics.checkNotNullExpressionValue(spacer, "viewSpaceHorizontal");
        ViewUtils.visible(spacer);
        TextViewEx returnAction = binding.tvReturnAction;
        Intrinsics.checkNotNullExpressionValue(returnAction, "tvReturnAction");
        ViewUtils.visible(returnAction);
        binding.tvReturnAction.setText(ResourceUtils2.getString(R.string.text_order_line_return_whole));
        TextViewEx driverAction = binding.tvDriverAction;
        Intrinsics.checkNotNullExpressionValue(driverAction, "tvDriverAction");
        ViewUtils.gone(driverAction);
    }

    /**
     * Partial return: unstruck black texts with a red price, the quantity text rewritten to what
     * is kept, and the return label showing the returned count.
     */
    public final void applySomeReturnedState(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding, LineModel line) {
        TextView nameText = binding.nameText;
        nameText.setPaintFlags(nameText.getPaintFlags() & -17);
        TextView quantityText = binding.quantityText;
        quantityText.setPaintFlags(quantityText.getPaintFlags() & -17);
        TextView priceText = binding.priceText;
        // the price takes the quantity's paint flags
        priceText.setPaintFlags(quantityText.getPaintFlags() & -17);
        priceText.setTypeface(KeyboardUtils.INSTANCE.getActiveTypeface(binding.getRoot().getContext()));
        binding.nameText.setTextColor(getBlackColor());
        binding.quantityText.setTextColor(getBlackColor());
        // Replaces the quantity written in onBind. Quantity 5 with 2 returned shows x3, while the
        // price text keeps the total computed from the full quantity 5.
        binding.quantityText.setText(Intrinsics.stringPlus("x", Integer.valueOf(line.getQuantity() - line.getReturnQuantity())));
        binding.priceText.setTextColor(getRedColor());
        View spacer = binding.viewSpaceHorizontal;
        Intrinsics.checkNotNullExpressionValue(spacer, "viewSpaceHorizontal");
        ViewUtils.visible(spacer);
        TextViewEx returnAction = binding.tvReturnAction;
        Intrinsics.checkNotNullExpressionValue(returnAction, "tvReturnAction");
        ViewUtils.visible(returnAction);
        binding.tvReturnAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_return_some_quantity, Integer.valueOf(line.getReturnQuantity())));
        TextViewEx driverAction = binding.tvDriverAction;
        Intrinsics.checkNotNullExpressionValue(driverAction, "tvDriverAction");
        ViewUtils.gone(driverAction);
    }

    /**
     * Updated and partly returned: styled like a partial return, but both labels show. The driver
     * label gives the first and current quantities, and the return label gives the returned count.
     */
    public final void applyUpdatedSomeReturnedState(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding, LineModel line) {
        TextView nameText = binding.nameText;
        nameText.setPaintFlags(nameText.getPaintFlags() & -17);
        TextView quantityText = binding.quantityText;
        quantityText.setPaintFlags(quantityText.getPaintFlags() & -17);
        binding.nameText.setTextColor(getBlackColor());
        binding.quantityText.setTextColor(getBlackColor());
        // Shows the kept quantity; for example, quantity 4 with 1 returned shows x3.
        binding.quantityText.setText(Intrinsics.stringPlus("x", Integer.valueOf(line.getQuantity() - line.getReturnQuantity())));
        binding.priceText.setTextColor(getRedColor());
        binding.priceText.setPaintFlags(binding.priceText.getPaintFlags() & -17);
        binding.priceText.setTypeface(KeyboardUtils.INSTANCE.getActiveTypeface(binding.getRoot().getContext()));
        View spacer = binding.viewSpaceHorizontal;
        Intrinsics.checkNotNullExpressionValue(spacer, "viewSpaceHorizontal");
        ViewUtils.visible(spacer);
        TextViewEx driverAction = binding.tvDriverAction;
        Intrinsics.checkNotNullExpressionValue(driverAction, "tvDriverAction");
        ViewUtils.visible(driverAction);
        binding.tvDriverAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_driver_action_update, Integer.valueOf(line.getDishQuantityFirst()), Integer.valueOf(line.getQuantity())));
        TextViewEx returnAction = binding.tvReturnAction;
        Intrinsics.checkNotNullExpressionValue(returnAction, "tvReturnAction");
        ViewUtils.visible(returnAction);
        binding.tvReturnAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_return_some_quantity, Integer.valueOf(line.getReturnQuantity())));
    }

    /**
     * Updated and wholly returned: struck, grey texts as in a whole return, with both labels
     * visible and the driver label giving the first and current quantities.
     */
    public final void applyUpdatedWholeReturnedState(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding, LineModel line) {
        TextView nameText = binding.nameText;
        nameText.setPaintFlags(nameText.getPaintFlags() | 16);
        TextView quantityText = binding.quantityText;
        quantityText.setPaintFlags(quantityText.getPaintFlags() | 16);
        TextView priceText = binding.priceText;
        priceText.setPaintFlags(priceText.getPaintFlags() | 16);
        priceText.setTypeface(KeyboardUtils.INSTANCE.getInactiveTypeface(binding.getRoot().getContext()));
        binding.nameText.setTextColor(getGrayColor());
        binding.quantityText.setTextColor(getGrayColor());
        binding.priceText.setTextColor(getGrayColor());
        View spacer = binding.viewSpaceHorizontal;
        Intrinsics.checkNotNullExpressionValue(spacer, "viewSpaceHorizontal");
        ViewUtils.visible(spacer);
        TextViewEx driverAction = binding.tvDriverAction;
        Intrinsics.checkNotNullExpressionValue(driverAction, "tvDriverAction");
        ViewUtils.visible(driverAction);
        binding.tvDriverAction.setText(ResourceUtils2.getFormattedString(R.string.text_order_line_driver_action_update, Integer.valueOf(line.getDishQuantityFirst()), Integer.valueOf(line.getQuantity())));
        TextViewEx returnAction = binding.tvReturnAction;
        Intrinsics.checkNotNullExpressionValue(returnAction, "tvReturnAction");
        ViewUtils.visible(returnAction);
        // Along with applyUpdatedSomeReturnedState, this is one of only two states that show both
        // labels together.
        binding.tvReturnAction.setText(ResourceUtils2.getString(R.string.text_order_line_return_whole));
    }
}
