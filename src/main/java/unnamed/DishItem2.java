/*
 * Shows one supply dish row with its name, price, stock and a quantity control, and reports
 * quantity changes. bindViewHolder copies the dish quantity into this item and stores the holder,
 * then runs the bind helpers that read both. The quantity listener updates that copy, redraws the
 * price, writes the quantity back to the dish and notifies mListener and EventPublisher. The stock
 * state and out-of-stock warning are computed once per bind, so they only change on the next bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.losupply.WalletModel;
import kotlin.Unit;

public final class DishItem2 extends AdapterItem<SupplyItemViewHolder> {

  /**
   * Working copy of the dish quantity. It is reset from mDish on every bind, and the listener
   * keeps it and the dish in step.
   */
  public int quantity;

  public final DishModel mDish;
  public final DishListener mListener;
  public final boolean supported;
  /**
   * Set in bindViewHolder. Every bind helper dereferences it, so they may only run after a bind.
   */
  public SupplyItemViewHolder mHolder;

  public DishItem2(DishModel mDish, DishListener mListener, boolean supported) {
    this.mDish = mDish;
    this.mListener = mListener;
    this.supported = supported;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    View rootView = LayoutInflater.from(context).
        inflate(R.layout.item_lo_supply_dish_detail_layout, null);
    return new SupplyItemViewHolder(rootView);
  }

  @Override
  public void bindViewHolder(SupplyItemViewHolder mHolder) {
    this.quantity = mDish.getQuantity();

    this.mHolder = mHolder;
    bindName();
    bindPrice();
    bindStockStatus();
    bindStockControls();
    bindSupportWarning();
  }

  public final void bindName() {
    mHolder.dishNameView.setText(mDish.getName());
  }

  public final void bindPrice() {
    Unit unit;
    // The best promotion depends on quantity, so the price is rebuilt after every quantity change.
    PromotionCampaigns promotionCampaignsModel = mDish.getTheBestPromotion(quantity);
    if (promotionCampaignsModel != null) {
      mHolder.totalPriceView.setText(CurrencyFormatter.formatNumber(mDish.getPriceWithAddtionalFee(quantity)));
      mHolder.totalPriceView.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
      // Strike-through is OR-ed on here and masked off in the other branch. Recycled views keep
      // their paint flags, so each path must set them explicitly.
      mHolder.totalPriceView.setPaintFlags(mHolder.totalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      mHolder.newPriceView.setText(CurrencyFormatter.formatNumber(mDish.getPriceWithAddtionalFee(quantity, promotionCampaignsModel.getValue())));
      mHolder.newPriceView.setVisibility(View.VISIBLE);
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }

    // unit stays null only when no promotion applied, which selects the plain price display.
    if (unit == null) {
      mHolder.totalPriceView.setText(CurrencyFormatter.formatNumber(mDish.getPriceWithAddtionalFee(quantity)));
      mHolder.totalPriceView.setTextColor(ResourceUtils2.getColor(R.color.black_33));
      mHolder.totalPriceView.setPaintFlags(mHolder.totalPriceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
      mHolder.newPriceView.setVisibility(View.GONE);
    }
  }

  public final void bindStockControls() {
    SelectionState state = computeStockState();
    ViewUtils.visibleIf(mHolder.tvWarningOutOfStock, state == SelectionState.SELECT_MAX_STOCK, 0, 2, null);
    QuantityChangeListener quantityListener = new QuantityChangeListener() {
      @Override
      public void onUpcomingClick() {
        mListener.onDismiss();
      }

      @Override
      public void onDecreaseClick(int productId) {
        // Decreasing from 1 never reaches 0 here; the listener's onDishEdited handles that case
        // instead.
        if (quantity == 1) {
          mListener.onDishEdited(mDish);
        } else {
          quantity--;
          EventPublisher.publishSameScreenUpdate(productId, quantity);
          bindPrice();
          mDish.setQuantity(quantity);
          mListener.onDishRemoved(mDish);
        }
      }

      @Override
      public void onIncreaseClick(int productId) {
        quantity++;
        bindPrice();
        mDish.setQuantity(quantity);
        mListener.onDishRemoved(mDish);
        EventPublisher.publishSameScreenUpdate(productId, quantity);
      }

      @Override
      public void onOutOfStockClick(DishModel dish) {

      }

      @Override
      public void onSelectBuyClick(int productId) {
        onIncreaseClick(productId);
      }

      @Override
      public void updateQuantity(int productId, String quantity) {
        // A non-numeric string makes parseInt throw NumberFormatException. A value of "0" is
        // treated like decreasing from 1.
        if (Integer.parseInt(quantity) == 0) {
          mListener.onDishEdited(mDish);
        } else {
          DishItem2.this.quantity = Integer.parseInt(quantity);
          bindPrice();
          mDish.setQuantity(DishItem2.this.quantity);
          mListener.onDishRemoved(mDish);
          EventPublisher.publishSameScreenUpdate(productId, DishItem2.this.quantity);
        }
      }

      @Override
      public void onMaxStockClick(DishModel dish) {
        mListener.onDishSelected(dish);
      }

      @Override
      public void onStockExceeded() {
        mListener.onRefresh();
      }
    };
    mHolder.addToCartView.setupCartState(mDish, quantity, state, quantityListener);
  }

  /**
   * Checks run in priority order: upcoming, then out of stock, then the count. For example,
   * quantity 5 with a wallet stock of 5 gives SELECT_MAX_STOCK. A null wallet compares against -1,
   * which a quantity of 1 or more never equals.
   */
  public final SelectionState computeStockState() {
    boolean upcoming = mDish.isUpcoming();
    if (upcoming) {
      return SelectionState.UPCOMING;
    }
    if (mDish.isOutOfStock()) {
      return SelectionState.OUT_STOCK;
    }
    if (quantity >= 1) {
      WalletModel wallet = mDish.getWallet();
      if (quantity == (wallet == null ? -1 : wallet.getStockCount())) {
        return SelectionState.SELECT_MAX_STOCK;
      }
    }
    // 0 gives NOT_SELECT and 1 gives SELECT_FIRST; any other value, including a negative one,
    // gives SELECT_MUCH.
    switch (quantity) {
      case 0:
        return SelectionState.NOT_SELECT;
      case 1:
        return SelectionState.SELECT_FIRST;
      default:
        return SelectionState.SELECT_MUCH;
    }
  }

  public final void bindStockStatus() {
    boolean upcoming = mDish.isUpcoming();
    if (upcoming) {
      ViewUtils.gone(mHolder.tvStockStatus);
    } else if (this.mDish.isStockEnable() && this.mDish.getWallet() != null) {
      // The count appears only when stock tracking is on, a wallet exists and the count is above
      // zero.
      if (NumberUtils.toInt(this.mDish.getWallet().getStockCount()) > 0) {
        ViewUtils.show(mHolder.tvStockStatus);
        mHolder.tvStockStatus.setText(ResourceUtils2.getString(R.string.current_stock_holding,
            NumberFormatUtils.formatBadgeCount(mDish.getWallet().getStockCount())));
      } else {
        // With no stock left, no count is shown.
        ViewUtils.gone(mHolder.tvStockStatus);
        mHolder.tvStockStatus.setText("");
      }
    } else {
      ViewUtils.gone(mHolder.tvStockStatus);
      mHolder.tvStockStatus.setText("");
    }
  }

  /**
   * Both branches set the warning visibility and background, so a recycled row never keeps another
   * dish's color.
   */
  public final void bindSupportWarning() {
    boolean supported = this.supported;
    if (supported) {
      ViewUtils.show(mHolder.tvWarningUnsupported);
      mHolder.supplyItemLayout.setBackgroundColor(ResourceUtils2.getColor(R.color.pink_FE));
    } else {
      ViewUtils.hide(mHolder.tvWarningUnsupported);
      mHolder.supplyItemLayout.setBackgroundColor(ResourceUtils2.getColor(R.color.white));
    }
  }
}
