/*
 * Binds one wholesale dish row. createViewHolder inflates the row, and bindViewHolder runs a fixed
 * sequence of bind steps that read the dish and selectedCount and write into the holder's views,
 * skipping any view the holder returns as null. The quantity control's events go to the optional
 * DishActionListener, and add actions are gated first by the public API type in preferences and
 * then by the supplier id held in CheckoutCache. Several steps write the same views, so the call
 * order in bindViewHolder decides the final state.
 */
package unnamed;


import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.losupply.WalletModel;
import lozi.loship_merchant.models.redirect.TypeApi;
import lozi.loship_merchant.widget.AddToCartFourStateView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DishWholesaleAdapter extends AdapterItem<SupplyDishViewHolder> {

  public final DishModel dish;

  /**
   * Quantity of this dish already chosen; it selects the quantity-control state and the promotion
   * tier.
   */
  public int selectedCount;

  /**
   * May be null; every use is null-checked, so events are then dropped.
   */
  public DishActionListener callback;

  public DishWholesaleAdapter(DishModel dish, DishActionListener callback,
      final int selectedCount) {
    Intrinsics.checkNotNullParameter(dish, "dish");
    this.dish = dish;
    this.callback = callback;
    this.selectedCount = selectedCount;
  }

  public final void bindClickListener(SupplyDishViewHolder holder) {
    holder.itemView.setOnClickListener(view -> onDishClick(this, view));
  }

  /**
   * Three cases. An upcoming dish hides the label. A dish with stock enabled and a wallet shows
   * either the out-of-stock text (count 0 or less) or the formatted count (for example 5). Any
   * other dish hides the label and clears its text.
   */
  public final void bindStock(SupplyDishViewHolder holder) {
    Boolean upcoming = this.dish.isUpcoming();
    Intrinsics.checkNotNullExpressionValue(upcoming, "dish.isUpcoming");
    if (upcoming) {
      TextView stockStatus = holder.getStockStatus();
      if (stockStatus != null) {
        ViewUtils.hide(stockStatus);
      }
    } else if (this.dish.isStockEnable() && this.dish.getWallet() != null) {
      TextView stockStatus1 = holder.getStockStatus();
      if (stockStatus1 != null) {
        ViewUtils.show(stockStatus1);
      }
      TextView stockStatus2 = holder.getStockStatus();
      if (stockStatus2 != null) {
        WalletModel wallet1 = this.dish.getWallet();
        String s;
        if ((wallet1 != null ? wallet1.getStockCount() : 0) <= 0) {
          s = ResourceUtils2.getString(R.string.out_stock_label_text);
        } else {
          Object[] args = new Object[1];
          WalletModel wallet = this.dish.getWallet();

          args[0] = NumberFormatUtils.formatBadgeCount(wallet == null ? null : wallet.getStockCount());
          s = ResourceUtils2.getFormattedString(R.string.current_stock_holding, args);
        }
        stockStatus2.setText(s);
      }
    } else {
      TextView stockStatus = holder.getStockStatus();
      if (stockStatus != null) {
        ViewUtils.hide(stockStatus);
      }
      TextView stockStatus1 = holder.getStockStatus();
      if (stockStatus1 != null) {
        stockStatus1.setText("");
      }
    }
  }

  /**
   * Gray when the wallet holds a positive stock count and black otherwise, including when there is
   * no wallet.
   */
  public final void bindStockColor(SupplyDishViewHolder holder) {
    if (this.dish.getWallet() != null && (this.dish.getWallet() == null ? 0 : this.dish.getWallet().getStockCount()) > 0) {
      TextView dishName;
      if ((dishName = holder.getDishName()) != null) {
        dishName.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
      }

      TextView dishPrice;
      if ((dishPrice = holder.getDishPrice()) != null) {
        dishPrice.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
      }
    } else {
      TextView dishName;
      if ((dishName = holder.getDishName()) != null) {
        dishName.setTextColor(ResourceUtils2.getColor(R.color.black_33));
      }

      TextView dishPrice;
      if ((dishPrice = holder.getDishPrice()) != null) {
        dishPrice.setTextColor(ResourceUtils2.getColor(R.color.black_33));
      }
    }
  }

  /**
   * Sets the same two views as bindStockColor; since it runs later in bindViewHolder, isOutOfStock
   * decides the final colors.
   */
  public final void bindOutOfStockColor(SupplyDishViewHolder holder, boolean isOutOfStock) {
    TextView dishName;
    if (isOutOfStock) {
      int color = ResourceUtils2.getColor(R.color.gray_9c);
      if ((dishName = holder.getDishName()) != null) {
        dishName.setTextColor(color);
      }

      TextView dishPrice;
      if ((dishPrice = holder.getDishPrice()) != null) {
        dishPrice.setTextColor(color);
      }
    } else {
      int color = ResourceUtils2.getColor(R.color.black_33);
      if ((dishName = holder.getDishName()) != null) {
        dishName.setTextColor(color);
      }

      TextView dishPrice;
      if ((dishPrice = holder.getDishPrice()) != null) {
        dishPrice.setTextColor(color);
      }
    }
  }

  /**
   * Compares the cart's supplier with this dish's eatery. Example: supplier 12 with eatery 12
   * gives false, with eatery 7 gives true, and with a null eatery gives true; supplier 0 always
   * gives false.
   */
  public final boolean isOtherEatery(final Integer eaterId) {
    int supplierId = CheckoutCache.getInstance().getSupplierId2();
    // a zero supplier id never counts as another eatery
    if (supplierId == 0) {
      return false;
    }
    return eaterId == null || supplierId != eaterId;
  }

  /**
   * Row taps pass the dish to onRecommendDishClick when a callback is set.
   */
  public static final void onDishClick(DishWholesaleAdapter adapter, View it) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    DishActionListener callback;
    DishModel dish = adapter.dish;
    if ((callback = adapter.callback) != null) {
      callback.onRecommendDishClick(dish);
    }
  }

  @Override
  public SupplyDishViewHolder createViewHolder(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Inflated without a parent, so the view is not attached here.
    View view = LayoutInflater.from(context).inflate(R.layout.item_wholesale_dish, null);
    Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_wholesale_dish, null)");
    return new SupplyDishViewHolder(view);
  }

  public final boolean isPublicType() {
    return LoshipPreferences.requireInstance().getTypeApi() == TypeApi.PUBLIC;
  }

  @Override
  public void bindViewHolder(SupplyDishViewHolder dishViewHolder) {
    // bindBadges sets the out-of-stock warning and bindQuantityControl then overwrites its
    // visibility, and bindOutOfStockColor overwrites the colors set by bindStockColor.
    Intrinsics.checkNotNullParameter(dishViewHolder, "dishViewHolder");
    bindImage(dishViewHolder);
    bindName(dishViewHolder);
    bindSupplyLabel(dishViewHolder);
    bindLastPurchased(dishViewHolder);
    bindBadges(dishViewHolder);
    bindQuantityControl(dishViewHolder);
    bindStockColor(dishViewHolder);
    bindClickListener(dishViewHolder);
    bindOutOfStockColor(dishViewHolder, this.dish.isOutOfStock());
    bindPrice(dishViewHolder);
    bindStock(dishViewHolder);
  }

  public final void bindQuantityControl(SupplyDishViewHolder holder) {
    DishModel dish = this.dish;
    Boolean upcoming = dish.isUpcoming();
    Intrinsics.checkNotNullExpressionValue(upcoming, "dish.isUpcoming");
    // Checked in order: upcoming, out of stock, then selectedCount equal to the wallet's stock
    // count gives SELECT_MAX_STOCK. Otherwise 0 gives NOT_SELECT, 1 gives SELECT_FIRST and any
    // other value gives SELECT_MUCH. Example: stock 3 with 3 selected is max, with 2 selected is
    // SELECT_MUCH. With no wallet the comparison is against -1, so max is never reached.
    SelectionState selectState;
    if (upcoming) {
      selectState = SelectionState.UPCOMING;
    } else if (dish.isOutOfStock()) {
      selectState = SelectionState.OUT_STOCK;
    } else if ((this.selectedCount < 1) || (this.selectedCount != (this.dish.getWallet() == null ? -1 : this.dish.getWallet().getStockCount()))) {
      if (this.selectedCount != 0) {
        if (this.selectedCount != 1) {
          selectState = SelectionState.SELECT_MUCH;
        } else {
          selectState = SelectionState.SELECT_FIRST;
        }
      } else {
        selectState = SelectionState.NOT_SELECT;
      }
    } else {
      selectState = SelectionState.SELECT_MAX_STOCK;
    }

    // The warning shows only in the max-stock state.
    TextView outOfStockWarning = holder.getOutOfStockWarning();
    if (outOfStockWarning != null) {
      ViewUtils.visibleIf(outOfStockWarning, selectState == SelectionState.SELECT_MAX_STOCK, 0, 2, (Object) null);
    }

    AddToCartFourStateView amountView = holder.getAmountView();
    if (amountView != null) {
      amountView.bindDish(dish, this.selectedCount, selectState, R.drawable.bg_gray_eb_fill_radius_10, new QuantityChangeListener() {

        @Override
        public void onSelectBuyClick(int groupPosition) {
          // Add-first and increase route the same way: public access first, then a dish from
          // another supplier, and only then onSelectDish.
          if (isPublicType()) {
            DishActionListener cb;
            if ((cb = DishWholesaleAdapter.this.callback) != null) {
              cb.onLoginRequired(groupPosition, 1);
            }
          } else if (isOtherEatery(DishWholesaleAdapter.this.dish.getEateryId())) {
            DishActionListener cb;
            if ((cb = DishWholesaleAdapter.this.callback) != null) {
              cb.showDifferentSupplierDialog(DishWholesaleAdapter.this.dish);
            }
          } else {
            DishActionListener cb;
            if ((cb = DishWholesaleAdapter.this.callback) != null) {
              cb.onSelectDish(dish);
            }
          }

        }

        @Override
        public void onIncreaseClick(int groupPosition) {
          if (isPublicType()) {
            DishActionListener cb;
            if ((cb = DishWholesaleAdapter.this.callback) != null) {
              cb.onLoginRequired(groupPosition, 1);
            }
          } else if (isOtherEatery(DishWholesaleAdapter.this.dish.getEateryId())) {
            DishActionListener cb;
            if ((cb = DishWholesaleAdapter.this.callback) != null) {
              cb.showDifferentSupplierDialog(DishWholesaleAdapter.this.dish);
            }
          } else {
            DishActionListener cb;
            if ((cb = DishWholesaleAdapter.this.callback) != null) {
              cb.onSelectDish(dish);
            }
          }

        }

        @Override
        public void onOutOfStockClick(DishModel selectedDish) {
          Intrinsics.checkNotNullParameter(selectedDish, "dish");
          DishActionListener cb;
          if ((cb = DishWholesaleAdapter.this.callback) != null) {
            // Removes the adapter's own dish rather than the argument.
            cb.onRemoveDish(dish);
          }

        }

        @Override
        public void onDecreaseClick(final int position) {
          DishActionListener cb;
          if ((cb = DishWholesaleAdapter.this.callback) != null) {
            // The position is not used; the adapter's dish is reported as removed.
            cb.onDishRemoved(dish);
          }
        }

        @Override
        public void updateQuantity(int groupPosition, String quantity) {
          Intrinsics.checkNotNullParameter(quantity, "quantity");
          // Integer.parseInt throws on non-numeric text before the dish is changed or the callback
          // runs; otherwise the dish's quantity is updated in place.
          dish.setQuantity(Integer.parseInt(quantity));
          DishActionListener cb;
          if ((cb = DishWholesaleAdapter.this.callback) != null) {
            cb.onDishUpdated(dish);
          }
        }

        @Override
        public void onUpcomingClick() {
          DishActionListener cb;
          if ((cb = DishWholesaleAdapter.this.callback) != null) {
            cb.showComingSoonDialog();
          }
        }

        @Override
        public void onStockExceeded() {
          DishActionListener cb;
          if ((cb = DishWholesaleAdapter.this.callback) != null) {
            cb.showMaxStockQuantityDialog();
          }
        }

        @Override
        public void onMaxStockClick(DishModel selectedDish) {
          Intrinsics.checkNotNullParameter(selectedDish, "dish");

          DishActionListener cb;
          if ((cb = DishWholesaleAdapter.this.callback) != null) {
            // Reports the adapter's own dish, not the argument.
            cb.showMaxStockDialog(dish);
          }
        }
      });
    }
  }

  /**
   * The label is visible when either the dish or its group dish has the flag set, and gone
   * otherwise.
   */
  public final void bindSupplyLabel(SupplyDishViewHolder holder) {
    if (this.dish.isShownSupplyItemsForUser()) {
      TextView supplyLabel;
      if ((supplyLabel = holder.getConsiderateSupport()) != null) {
        supplyLabel.setVisibility(View.VISIBLE);
      }

    } else if (this.dish.getGroupDish() != null && this.dish.getGroupDish().isShownSupplyItemsForUser()) {
      TextView supplyLabel;
      if ((supplyLabel = holder.getConsiderateSupport()) != null) {
        supplyLabel.setVisibility(View.VISIBLE);
      }

    } else {
      TextView supplyLabel;
      if ((supplyLabel = holder.getConsiderateSupport()) != null) {
        supplyLabel.setVisibility(View.GONE);
      }

    }
  }

  public final void bindLastPurchased(SupplyDishViewHolder holder) {
    TextView lastPurchasedView;
    if ((lastPurchasedView = holder.getLastPurchasedView()) != null) {
      // Hidden first so a reused view does not keep an earlier row's text; it is shown again only
      // when the date is non-empty.
      lastPurchasedView.setVisibility(View.GONE);
    }

    CharSequence lastPurchasedAt;
    if ((lastPurchasedAt = this.dish.getLastPurchasedAt()) != null && lastPurchasedAt.length() > 0) {
      if ((lastPurchasedView = holder.getLastPurchasedView()) != null) {
        lastPurchasedView.setVisibility(View.VISIBLE);
      }

      if ((lastPurchasedView = holder.getLastPurchasedView()) != null) {
        String string = ResourceUtils2.getString(R.string.item_dish_details_last_purchased_at);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.item_dish_details_last_purchased_at)");
        // Fills the localized template with the purchase time formatted as elapsed time.
        String text = String.format(string, Arrays.copyOf(new Object[]{DateUtils.formatTimeAgo(this.dish.getLastPurchasedAt())}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        lastPurchasedView.setText(text);
      }

    }
  }


  public final void bindImage(SupplyDishViewHolder holder) {
    // Without an image the ImageView shows the placeholder.
    if (this.dish.getImage() == null) {
      ImageView dishImage;
      if ((dishImage = holder.getDishImage()) != null) {
        dishImage.setImageResource(R.drawable.img_dish_placeholder);
      }
      return;
    }
    ImageLoader.loadImageWithErrorLog(this.dish.getImage(), holder.getDishImage(), R.drawable.img_dish_placeholder);
  }

  public final void bindName(SupplyDishViewHolder holder) {
    TextView dishName;
    if ((dishName = holder.getDishName()) != null) {
      dishName.setText(this.dish.getName());
    }

  }

  /**
   * With a promotion for the current count, the list price goes into the promotion view, grayed
   * and struck through, and the promotion value goes into the main price view. Without one, the
   * main view shows the list price and the promotion view is hidden.
   */
  public final void bindPrice(SupplyDishViewHolder holder) {
    TextView priceView;
    Object result;

    PromotionCampaigns promotion;
    if ((promotion = this.dish.getTheBestPromotion(this.selectedCount)) != null) {
      if ((priceView = holder.getDishPricePromotion()) != null) {
        priceView.setText(NumberFormatUtils.formatCurrency(this.dish.getPrice()));
      }

      if ((priceView = holder.getDishPricePromotion()) != null) {
        priceView.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
      }

      if ((priceView = holder.getDishPricePromotion()) != null) {
        priceView.setPaintFlags(holder.getDishPricePromotion().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      }

      if ((priceView = holder.getDishPricePromotion()) != null) {
        priceView.setVisibility(View.VISIBLE);
      }

      if ((priceView = holder.getDishPrice()) != null) {
        priceView.setText(TextFormatUtils.formatCurrencyVndGerman(promotion.getValue()));
      }

      // The result variable only marks whether the promotion branch ran, so the fallback below
      // runs exactly when no promotion was found.
      result = Unit.INSTANCE;
    } else {
      result = null;
    }

    if (result == null) {
      if ((priceView = holder.getDishPrice()) != null) {
        priceView.setText(NumberFormatUtils.formatCurrency(this.dish.getPrice()));
      }

      if ((priceView = holder.getDishPricePromotion()) != null) {
        priceView.setVisibility(View.GONE);
      }

    }
  }

  public final void bindBadges(SupplyDishViewHolder holder) {
    TextView outOfStockWarning;
    if ((outOfStockWarning = holder.getOutOfStockWarning()) != null) {
      ViewUtils.visibleIf(outOfStockWarning, this.dish.isOutOfStock(), 0, 2, (Object) null);
    }

    ImageView statusIcon;
    if ((statusIcon = holder.getStatusIcon()) != null) {
      ViewUtils.visibleIf(statusIcon, this.dish.isNew(), 0, 2, (Object) null);
    }

    // The divider shows only when the dish has no promotion campaigns, null or empty.
    View divider;
    if ((divider = holder.getDivider()) != null) {
      Collection promotionCampaigns = this.dish.getPromotionCampaigns();
      ViewUtils.visibleIf(divider, promotionCampaigns == null || promotionCampaigns.isEmpty(), 0, 2, (Object) null);
    }

  }

}
