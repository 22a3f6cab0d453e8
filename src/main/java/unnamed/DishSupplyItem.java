/*
 * Binds one supply dish into a MenuItemViewHolder2 and drives its four-state add-to-cart control.
 * bindViewHolder shows the name, the plain or promotion price, the last-purchase text and the
 * stock text, and picks a SelectionState from stock and quantity. The selected quantity and the
 * last bound view holder are shared state. The cart view's click callbacks change the quantity,
 * redraw the control through that holder when one is set, and report to the DishSelectionListener.
 * Buy, increase and decrease first route to login in public API mode, then to a change-cart
 * confirmation when the dish's eatery differs from the cached supplier.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.redirect.TypeApi;
import lozi.loship_merchant.widget.AddToCartFourStateView;

/**
 * @see DishModel
 */
public final class DishSupplyItem extends AdapterItem<MenuItemViewHolder2> implements
        QuantityChangeListener {

    /**
     * Dish shown by this item; its wallet stock, promotions, flags and eatery id decide every
     * state chosen below.
     */
    public final DishModel dish;
    public final DishSelectionListener listener;
    /**
     * Selected count, changed by the click callbacks and updateQuantity; bindViewHolder reads it
     * to pick the promotion and the selection state.
     */
    public int quantity;
    /**
     * Holder last created or bound; it is null until then, so each callback checks it before
     * redrawing.
     */
    public MenuItemViewHolder2 viewHolder;

    public DishSupplyItem(@NonNull DishModel supplyItemModel, int quantity, @NonNull DishSelectionListener listener) {
        this.dish = supplyItemModel;
        this.quantity = quantity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull Context context) {
        // With a null root the layout's own layout_ attributes on its root element are not applied
        // when inflating.
        View view = LayoutInflater.from(context).inflate(R.layout.item_losupply_item_info, null /* root */);
        this.viewHolder = new MenuItemViewHolder2(view);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(@NonNull MenuItemViewHolder2 viewHolder) {
        // Keep a reference to the ViewHolder for later updates.
        this.viewHolder = viewHolder;

        // Handle OutOfStock state.
        bindOutOfStockState(viewHolder);

        DishModel it = dish;
        // Set name.
        viewHolder.getTitleView().setText(it.getName());

        // Set price.
        viewHolder.getPriceView().setText(String.valueOf(it.getPrice()));

        // Apply promotion price if have
        List<PromotionCampaigns> promotionCampaigns = it.getPromotionCampaigns();
        // Sort list by required dish quantity.
        if (promotionCampaigns.size() > 1) {
            // Sorts the returned campaign list in place, ascending by required dish quantity, only
            // when it holds two or more entries.
            CollectionsKt.sortWith(promotionCampaigns, new PromotionQuantityComparator<>());
        }
        // Find option for current selected quantity.
        PromotionCampaigns promotion = it.getTheBestPromotion(quantity);
        // With no campaign for the current quantity, the old-price view is hidden and the plain
        // formatted price is shown. Otherwise the plain price becomes the struck-through old price
        // and the campaign value becomes the current price. The old-price view may be absent from
        // the holder, hence each null check.
        if (promotion == null) {
            if (viewHolder.getOldPriceView() != null) {
                viewHolder.getOldPriceView().setVisibility(View.GONE);
            }
            // Set current price.
            viewHolder.getPriceView().setText(NumberFormatUtils.formatCurrency(dish.getPrice()));
        } else {
            // Display promotion for selected item.
            if (viewHolder.getOldPriceView() != null) {
                viewHolder.getOldPriceView().setVisibility(View.VISIBLE);
            }
            if (viewHolder.getOldPriceView() != null) {
                viewHolder.getOldPriceView().setText(NumberFormatUtils.formatCurrency(dish.getPrice()));
            }
            // Strike through old item price.
            if (viewHolder.getOldPriceView() != null) {
                // OR-ing the strike flag into the current paint flags keeps any other flags
                // already set.
                viewHolder.getOldPriceView().setPaintFlags(viewHolder.getOldPriceView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Set current price.
            viewHolder.getPriceView()
                    .setText(TextFormatUtils.formatCurrencyVndGerman(promotion.getValue()));
        }

        // Show the indicator for supply items shown to users.
        ViewUtils.setVisible(viewHolder.getConsiderateSupportView(), it.isShownSupplyItemsForUser(), false);

        // Show date/time from which the customer purchased this item.
        if (it.getLastPurchasedAt() != null && !it.getLastPurchasedAt().isEmpty()) {
            // Reached only for a non-null, non-empty purchase time; otherwise the view is hidden
            // below.
            String lastPurchasedDate = DateUtils.formatTimeAgo(it.getLastPurchasedAt());
            String format = ResourceUtils2.getString(R.string.item_dish_details_last_purchased_at);
            // The resource string is a format pattern that takes the relative-time text as its
            // argument.
            String content = String.format(format, lastPurchasedDate);
            viewHolder.getLastPurchasedView().setVisibility(View.VISIBLE);
            viewHolder.getLastPurchasedView().setText(content);
        } else {
            viewHolder.getLastPurchasedView().setVisibility(View.GONE);
        }

        // Bind state of @AddToCartFourStateView
        SelectionState state;
        // Order matters: a new dish never stocked and with stock disabled is UPCOMING before any
        // other check, and out of stock wins over every quantity state. Example: quantity 3 with
        // wallet stock 3 gives SELECT_MAX_STOCK; with no wallet the stock reads -1, which no
        // quantity of at least 1 can equal, so 3 falls to SELECT_MUCH.
        if (dish.isNew() && !dish.isAddedStockOnce() && !dish.isStockEnable()) {
            state = SelectionState.UPCOMING;
        } else if (dish.isOutOfStock()){
            state = SelectionState.OUT_STOCK;
        } else if (quantity >= 1 && quantity == (dish.getWallet() == null ? -1 : dish.getWallet().getStockCount())) {
            // Selected quantity reached the available stock.
            state = SelectionState.SELECT_MAX_STOCK;
        } else {
            // 0 gives NOT_SELECT, 1 gives SELECT_FIRST, any other value gives SELECT_MUCH.
            state = quantity == 0 ? SelectionState.NOT_SELECT : quantity == 1 ? SelectionState.SELECT_FIRST : SelectionState.SELECT_MUCH;
        }

        // Change listener if out of stock.
        if (dish.isOutOfStock()) {
            // For out-of-stock dishes this item is also registered directly as the cart view's
            // listener.
            viewHolder.getAddToCartView().setListener(this);
        }

        AddToCartFourStateView addToCartFourStateView = viewHolder.getAddToCartView();
        // The dish, quantity, chosen state and this item as callback target go to the cart view,
        // which is then stored back in the holder.
        addToCartFourStateView.setupCartState(dish, quantity, state, this);
        viewHolder.setAddToCartView(addToCartFourStateView);

        // Handle state for limit stock item.
        bindMaxStockState(viewHolder);

        // Handle bind stock text.
        bindStockText(viewHolder);
    }

    /**
     * The stock text is visible only when stock is enabled and a wallet exists. A count of 0 or
     * below shows the out-of-stock label; otherwise the badge-formatted count fills the holding
     * string. With no wallet the count reads -1, so the label text goes to a hidden view.
     */
    public final void bindStockText(MenuItemViewHolder2 viewHolder) {
        ViewUtils.setVisible(viewHolder.getStockCountView(), dish.isStockEnable() && dish.getWallet() != null, false);
        if ((dish.getWallet() == null ? -1 : dish.getWallet().getStockCount()) <= 0) {
            viewHolder.getStockCountView().setText(ResourceUtils2.getString(R.string.out_stock_label_text));
        } else {
            viewHolder.getStockCountView()
                    .setText(ResourceUtils2.getString(R.string.current_stock_holding, NumberFormatUtils.formatBadgeCount(dish.getWallet() != null ? dish.getWallet().getStockCount() : null)));
        }
    }


    /**
     * Both branches set the title colour, the price colour and the label visibility, so a recycled
     * holder does not keep the previous dish's look.
     */
    public final void bindOutOfStockState(@NonNull MenuItemViewHolder2 viewHolder) {
        if (dish.isOutOfStock()) {
            viewHolder.getTitleView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            viewHolder.getPriceView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            viewHolder.getOutOfStockLabelView().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getTitleView().setTextColor(ResourceUtils2.getColor(R.color.gray_42));
            viewHolder.getPriceView().setTextColor(ResourceUtils2.getColor(R.color.gray_42));
            viewHolder.getOutOfStockLabelView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpcomingClick() {
        listener.showComingSoonDialog();
    }

    @Override
    public void onStockExceeded() {
        this.listener.showMaxStockWithQuantityDialog();
    }

    @Override
    public void onMaxStockClick(@NonNull DishModel dish) {
        this.listener.showMaxStockDialog(this.dish);
    }

    @Override
    public void onOutOfStockClick(@NonNull DishModel dish) {
        this.listener.showOutOfStockDialog(dish);
    }

    @Override
    public void onSelectBuyClick(int position) {
        DishModel dish = this.dish;
        // In public API mode the listener is asked for login with this position and a count of 1,
        // and the quantity is left unchanged.
        if (isPublicMode()) {
            this.listener.onLoginRequired(position, 1);
            return;
        }
        // A dish from an eatery other than the cached supplier asks for cart-change confirmation
        // instead of being added.
        if (isDifferentEatery(dish)) {
            this.listener.showDialogConfirmChangeCart(dish);
            return;
        }
        // A first buy always sets the quantity to 1, whatever it held before.
        this.quantity = 1;
        // Update view.
        if (viewHolder != null) {
            AddToCartFourStateView addToCartFourStateView = viewHolder.getAddToCartView();
            addToCartFourStateView.setupCartState(dish, quantity, SelectionState.SELECT_FIRST, this);
            viewHolder.setAddToCartView(addToCartFourStateView);
        }
        this.listener.addDishToCart(dish);
    }

    @Override
    public void onIncreaseClick(int position) {
        DishModel dish = this.dish;
        if (isPublicMode()) {
            this.listener.onLoginRequired(position, 1);
            return;
        }
        if (isDifferentEatery(dish)) {
            this.listener.showDialogConfirmChangeCart(dish);
            return;
        }
        // The control is drawn as SELECT_MUCH whatever the new count; the max-stock state only
        // appears on the next bind.
        this.quantity += 1;
        // Update view.
        if (viewHolder != null) {
            AddToCartFourStateView addToCartFourStateView = viewHolder.getAddToCartView();
            addToCartFourStateView.setupCartState(dish, quantity, SelectionState.SELECT_MUCH, this);
            viewHolder.setAddToCartView(addToCartFourStateView);
        }
        this.listener.addDishToCart(dish);
    }

    @Override
    public void onDecreaseClick(int position) {
        DishModel dish = this.dish;
        if (isPublicMode()) {
            this.listener.onLoginRequired(position, 1);
            return;
        }
        if (isDifferentEatery(dish)) {
            this.listener.showDialogConfirmChangeCart(dish);
            return;
        }
        // Example: 2 to 1 draws SELECT_FIRST, 1 to 0 draws NOT_SELECT; no max-stock state is
        // chosen here.
        this.quantity -= 1;
        // Update state of view for new quantity.
        SelectionState state = this.quantity == 0 ? SelectionState.NOT_SELECT : this.quantity == 1 ? SelectionState.SELECT_FIRST : SelectionState.SELECT_MUCH;
        // Update view.
        if (viewHolder != null) {
            AddToCartFourStateView addToCartFourStateView = viewHolder.getAddToCartView();
            addToCartFourStateView.setupCartState(dish, quantity, state, this);
            viewHolder.setAddToCartView(addToCartFourStateView);
        }
        // The listener hears onDishRemoved on every decrement, including ones that leave a
        // positive quantity.
        this.listener.onDishRemoved(dish);
    }

    @Override
    public void updateQuantity(int position, @NonNull String quantityText) {
        DishModel dish = this.dish;
        // The parsed text is written to both the item's quantity and the dish model, with no login
        // or eatery check before it.
        dish.setQuantity(quantity = IdConverter.toInt(quantityText));
        // Update view.
        if (viewHolder != null) {
            AddToCartFourStateView addToCartFourStateView = viewHolder.getAddToCartView();
            addToCartFourStateView.setupCartState(dish, quantity, SelectionState.SELECT_MUCH, this);
            viewHolder.setAddToCartView(addToCartFourStateView);
        }
        this.listener.onDishAdded(dish);
    }

    /**
     * Check whether the dish belongs to another eatery than the one kept in {@link CheckoutCache}.
     * @return true if dish from different eatery
     */
    public final boolean isDifferentEatery(@NonNull DishModel dish) {
        // A cached supplier id of 0 counts as no supplier, so the result is false; cached 12 with
        // dish eatery 15 gives true.
        int eateryId = CheckoutCache.getInstance().getSupplierId2();
        return eateryId != 0 && eateryId != dish.getEateryId();
    }


    /**
     * Check if the app uses the public API type.
     * @return  true if the stored API type is {@link TypeApi#PUBLIC}.
     */
    public final boolean isPublicMode() {
        // The stored API type is read from the preferences instance on each call.
        return LoshipPreferences.requireInstance().getTypeApi() == TypeApi.PUBLIC;
    }

    /**
     * Shows the stock warning when the selected quantity equals the available stock.
     */
    public final void bindMaxStockState(MenuItemViewHolder2 viewHolder2) {
        // Example: quantity 4 with stock 4 shows the warning; quantity 0, or a missing wallet read
        // as -1, hides it.
        ViewUtils.setVisible(viewHolder2.getStockCountWarningView(), quantity > 0 && (dish.getWallet() == null ? -1 : dish.getWallet().getStockCount()) == quantity, false);
    }
}
