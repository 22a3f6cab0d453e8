/*
 * Shows one wholesale promotion option for a dish: a title built from the required quantity and
 * the promotion value, an optional per-unit price, and select-state styling. onBindViewHolder
 * fills the text and then delegates styling to bindState, which picks one of three binders. Only
 * the not-selected binder makes the select text clickable. A tap runs onSelectClick, which reads
 * the item's current dish, promotion and listener at tap time and passes exactly one action to the
 * listener. Its cart and API-type checks read CheckoutCache and LoshipPreferences singletons.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.redirect.TypeApi;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WholesaleDishItem2 extends AdapterItem<WholesaleViewHolder> {
    public DishActionListener listener;
    public DishModel dish;
    /**
     * When false, both unit-price views are always hidden, whatever the dish's unit data.
     */
    public final boolean showUnit;
    public PromotionCampaigns promotion;
    /**
     * Read only by onBindViewHolder, so changing it takes effect on the next bind.
     */
    public SelectState state;

    public WholesaleDishItem2(DishModel dish, PromotionCampaigns promotion, DishActionListener listener, SelectState state, boolean z) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(state, "state");
        this.dish = dish;
        this.promotion = promotion;
        this.listener = listener;
        this.state = state;
        this.showUnit = z;
    }

    /**
     * When bit 16 of i is set, showUnit becomes true and z is ignored; otherwise z is used as
     * given.
     */
    public /* synthetic */ WholesaleDishItem2(DishModel dishModel, PromotionCampaigns promotionCampaigns, DishActionListener dishActionListener, SelectState selectState, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(dishModel, promotionCampaigns, dishActionListener, selectState, (i & 16) != 0 ? true : z);
    }

    // Shows the inline unit text when it fits on one line, otherwise the separate one.
    public static final void adjustUnitLines(WholesaleViewHolder wholesaleViewHolder) {
        Intrinsics.checkNotNullParameter(wholesaleViewHolder, "$viewHolder");
        // Both visibility decisions use the right view's line count. The right view shows only
        // when its text fits on exactly one line, and the left view shows in every other case,
        // including a count of 0. That makes the two views mutually exclusive.
        TextViewEx unitRight = wholesaleViewHolder.getUnitRightView();
        if (unitRight != null) {
            TextView unitBottom = wholesaleViewHolder.getUnitRightView();
            Integer numValueOf = unitBottom == null ? null : Integer.valueOf(unitBottom.getLineCount());
            ViewUtils.setVisible(unitRight, numValueOf != null && numValueOf.intValue() == 1, 0, 2, null);
        }
        TextViewEx unitLeft = wholesaleViewHolder.getUnitLeftView();
        if (unitLeft != null) {
            TextView unitRight2 = wholesaleViewHolder.getUnitRightView();
            Integer numValueOf2 = unitRight2 == null ? null : Integer.valueOf(unitRight2.getLineCount());
            ViewUtils.setVisible(unitLeft, numValueOf2 != null && numValueOf2.intValue() == 1 ? false : true, 0, 2, null);
        }
    }

    /**
     * Applies the normal icon and colors, and is the only state binder that attaches a click
     * listener to the select text.
     */
    public final void bindNotSelected(WholesaleViewHolder wholesaleViewHolder) {
        ImageView mIcon = wholesaleViewHolder.getIconView();
        if (mIcon != null) {
            mIcon.setBackground(ResourceUtils2.getDrawable(R.drawable.ic_discount_normal));
        }
        TextView mPromotion = wholesaleViewHolder.getPromotionView();
        if (mPromotion != null) {
            mPromotion.setTextColor(ResourceUtils2.getColor(R.color.black_33));
        }
        TextView mSelect = wholesaleViewHolder.getSelectView();
        if (mSelect != null) {
            mSelect.setTextColor(ResourceUtils2.getColor(R.color.blue_08));
        }
        TextView mSelect2 = wholesaleViewHolder.getSelectView();
        if (mSelect2 != null) {
            // The listener calls onSelectClick with this item, so the tap uses the dish and
            // promotion this item holds when it is tapped.
            mSelect2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WholesaleDishItem2.onSelectClick(WholesaleDishItem2.this, view);
                }
            });
        }
    }

    /**
     * Green promotion text and grey select text with no click listener, because bindState cleared
     * it before this runs.
     */
    public final void bindSelected(WholesaleViewHolder wholesaleViewHolder) {
        ImageView mIcon = wholesaleViewHolder.getIconView();
        if (mIcon != null) {
            mIcon.setBackground(ResourceUtils2.getDrawable(R.drawable.ic_discount_select));
        }
        TextView mPromotion = wholesaleViewHolder.getPromotionView();
        if (mPromotion != null) {
            mPromotion.setTextColor(ResourceUtils2.getColor(R.color.green_7e));
        }
        TextView mSelect = wholesaleViewHolder.getSelectView();
        if (mSelect != null) {
            mSelect.setTextColor(ResourceUtils2.getColor(R.color.gray_cb));
        }
    }

    /**
     * Everything is greyed and the select text stays without a click listener.
     */
    public final void bindSelectedLess(WholesaleViewHolder wholesaleViewHolder) {
        ImageView mIcon = wholesaleViewHolder.getIconView();
        if (mIcon != null) {
            mIcon.setBackground(ResourceUtils2.getDrawable(R.drawable.ic_discount_unselect));
        }
        TextView mPromotion = wholesaleViewHolder.getPromotionView();
        if (mPromotion != null) {
            mPromotion.setTextColor(ResourceUtils2.getColor(R.color.gray_cb));
        }
        TextView mSelect = wholesaleViewHolder.getSelectView();
        if (mSelect != null) {
            mSelect.setTextColor(ResourceUtils2.getColor(R.color.gray_cb));
        }
    }

    public final void bindState(SelectState selectState, WholesaleViewHolder wholesaleViewHolder) {
        TextView mSelect = wholesaleViewHolder.getSelectView();
        if (mSelect != null) {
            // The listener is cleared before every state bind, because a recycled holder may still
            // carry the listener from an earlier not-selected row. Without this, selected and
            // select-less rows would stay tappable.
            mSelect.setOnClickListener(null);
        }
        // Switching on a null state throws NullPointerException. An unmatched value leaves the
        // colors as they were while the listener stays cleared.
        switch (selectState) {
            case NOT_SELECT:
                bindNotSelected(wholesaleViewHolder);
                break;
            case SELECT:
                bindSelected(wholesaleViewHolder);
                break;
            case SELECT_LESS:
                bindSelectedLess(wholesaleViewHolder);
                break;
            default:
                break;
        }
    }

    public static final void onSelectClick(WholesaleDishItem2 wholesaleDishItem2, View view) {
        Intrinsics.checkNotNullParameter(wholesaleDishItem2, "this$0");
        // The checks run in priority order and exactly one listener call is made. Take a new dish
        // that has never had stock added and has stock disabled: it gets the coming-soon dialog
        // even on the public API or with a different eatery in the cart.
        if (wholesaleDishItem2.dish.isNew() && !wholesaleDishItem2.dish.isAddedStockOnce() && !wholesaleDishItem2.dish.isStockEnable()) {
            wholesaleDishItem2.listener.showComingSoonDialog();
        } else if (wholesaleDishItem2.isPublicApi()) {
            wholesaleDishItem2.listener.onLoginRequired(wholesaleDishItem2.dish.getId(), wholesaleDishItem2.promotion.getRequireDishQuantity());
        } else if (wholesaleDishItem2.hasDifferentEatery(wholesaleDishItem2.dish.getEateryId())) {
            wholesaleDishItem2.listener.showDifferentSupplierPromotionDialog(wholesaleDishItem2.dish, wholesaleDishItem2.promotion);
        } else {
            wholesaleDishItem2.listener.onPromotionApplied(wholesaleDishItem2.dish, wholesaleDishItem2.promotion);
        }
    }

    @Override // unnamed.AdapterItem
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.item_wholesale_list_select, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new WholesaleViewHolder(view);
    }

    public final boolean hasDifferentEatery(Integer num) {
        int cartEateryId = CheckoutCache.getInstance().getEateryId();
        // A cart eatery id of 0 means no eatery is set, so nothing conflicts. Otherwise a null or
        // different dish eatery counts as different. With a cart id of 7: dish 7 gives false, dish
        // 9 gives true, and null gives true.
        return cartEateryId != 0 && (num == null || cartEateryId != num.intValue());
    }

    public final boolean isPublicApi() {
        return LoshipPreferences.getInstance().getTypeApi() == TypeApi.PUBLIC;
    }

    @Override // unnamed.AdapterItem
    public void onBindViewHolder(final WholesaleViewHolder viewHolder) {
        FormatHelper formatHelper;
        FormatHelper formatHelper3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        String numberString = String.valueOf(this.promotion.getRequireDishQuantity());
        // Zero-pads single digits for both strings below, so a required quantity of 5 becomes "05"
        // while 12 stays "12".
        if (this.promotion.getRequireDishQuantity() < 10) {
            numberString = Intrinsics.stringPlus("0", this.promotion.getRequireDishQuantity());
        }
        TextView mPromotion = viewHolder.getPromotionView();
        if (mPromotion != null) {
            formatHelper = FormatHelper.INSTANCE;
            String strH = ResourceUtils2.getString(R.string.fragment_wholesale_title_promotion);
            Intrinsics.checkNotNullExpressionValue(strH, "getString(R.string.fragment_wholesale_title_promotion)");
            String strC = NumberFormatUtils.formatCurrency(Double.valueOf(this.promotion.getValue()));
            String title = String.format(strH, Arrays.copyOf(new Object[]{numberString, strC}, 2));
            Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
            mPromotion.setText(title);
        }
        // The check on unitQuantity being greater than 0 also guards the division below against a
        // zero divisor. An empty unit string hides both views, just as showUnit being false does.
        if (this.showUnit && this.dish.getUnitQuantity() > 0) {
            CharSequence charSequenceUnit = this.dish.getUnit();
            Intrinsics.checkNotNullExpressionValue(charSequenceUnit, "dish.unit");
            if (charSequenceUnit.length() > 0) {
                // The unit price is the promotion value divided by the unit quantity, rounded by
                // MathUtils.round and then formatted as currency. For example, 120000 over 4 units
                // gives 30000 per unit.
                String numberString2 = ResourceUtils2.getFormattedString(R.string.text_whole_sale_unit, NumberFormatUtils.formatCurrency((double) MathUtils.round(this.promotion.getValue() / this.dish.getUnitQuantity())), this.dish.getUnit());
                TextViewEx unitRight = viewHolder.getUnitRightView();
                if (unitRight != null) {
                    unitRight.setText(numberString2);
                }
                TextViewEx unitLeft = viewHolder.getUnitLeftView();
                if (unitLeft != null) {
                    unitLeft.setText(numberString2);
                }
                TextView unitRight2 = viewHolder.getUnitRightView();
                if (unitRight2 != null) {
                    // Posting defers the line-count check until after layout. Before the view is
                    // measured, getLineCount returns 0, which would always pick the left view.
                    unitRight2.post(new Runnable() {
                        @Override
                        public final void run() {
                            WholesaleDishItem2.adjustUnitLines(viewHolder);
                        }
                    });
                }
            } else {
                TextViewEx unitRight3 = viewHolder.getUnitRightView();
                if (unitRight3 != null) {
                    ViewUtils.gone(unitRight3);
                }
                TextViewEx unitLeft2 = viewHolder.getUnitLeftView();
                if (unitLeft2 != null) {
                    ViewUtils.gone(unitLeft2);
                }
            }
        } else {
            TextViewEx unitRight4 = viewHolder.getUnitRightView();
            if (unitRight4 != null) {
                ViewUtils.gone(unitRight4);
            }
            TextViewEx unitLeft3 = viewHolder.getUnitLeftView();
            if (unitLeft3 != null) {
                ViewUtils.gone(unitLeft3);
            }
        }
        TextView mSelect = viewHolder.getSelectView();
        if (mSelect != null) {
            formatHelper3 = FormatHelper.INSTANCE;
            String strH2 = ResourceUtils2.getString(R.string.fragment_wholesale_require_promotion);
            Intrinsics.checkNotNullExpressionValue(strH2, "getString(R.string.fragment_wholesale_require_promotion)");
            String strireplace = String.format(strH2, Arrays.copyOf(new Object[]{numberString}, 1));
            Intrinsics.checkNotNullExpressionValue(strireplace, "format(format, *args)");
            mSelect.setText(strireplace);
        }
        // Runs after the text is set, so the state styling applies to the freshly bound text
        // views.
        bindState(this.state, viewHolder);
    }
}
