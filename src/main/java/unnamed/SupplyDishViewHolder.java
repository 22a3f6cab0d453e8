package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_merchant.widget.AddToCartFourStateView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SupplyDishViewHolder extends AbstractViewHolder {

    /**
     * Each lazy holds one child view once computed. Kotlin's default lazy is synchronized, so the
     * first access from any thread computes the value only once.
     */
    public final Lazy dishImageLazy;
    public final Lazy dishNameLazy;
    public final Lazy dishPriceLazy;
    public final Lazy dishPricePromotionLazy;
    public final Lazy amountViewLazy;
    public final Lazy considerateSupportLazy;
    public final Lazy lastPurchasedLazy;
    public final Lazy stockStatusLazy;
    public final Lazy outOfStockWarningLazy;
    public final Lazy statusIconLazy;
    public final Lazy dividerLazy;

    public SupplyDishViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");

        // Each initializer keeps a reference to view, so every lazy stays tied to this holder's
        // item view even when the row is rebound to new data.
        dishImageLazy = LazyKt.lazy(new DishImageInit(view));
        dishNameLazy = LazyKt.lazy(new DishNameInit(view));
        dishPriceLazy = LazyKt.lazy(new DishPriceInit(view));
        dishPricePromotionLazy = LazyKt.lazy(new DishPricePromotionInit(view));
        amountViewLazy = LazyKt.lazy(new AmountViewInit(view));
        considerateSupportLazy = LazyKt.lazy(new ConsiderateSupportInit(view));
        lastPurchasedLazy = LazyKt.lazy(new LastPurchasedInit(view));
        stockStatusLazy = LazyKt.lazy(new StockStatusInit(view));
        outOfStockWarningLazy = LazyKt.lazy(new OutOfStockWarningInit(view));
        statusIconLazy = LazyKt.lazy(new StatusIconInit(view));
        dividerLazy = LazyKt.lazy(new DividerInit(view));
    }

    /**
     * The first call of any getter runs findViewById. Later calls return the cached view,
     * including a cached null.
     */
    public final ImageView getStatusIcon() {
        return (ImageView) statusIconLazy.getValue();
    }

    public final ImageView getDishImage() {
        return (ImageView) dishImageLazy.getValue();
    }

    public final TextView getConsiderateSupport() {
        return (TextView) considerateSupportLazy.getValue();
    }

    public final AddToCartFourStateView getAmountView() {
        return (AddToCartFourStateView) amountViewLazy.getValue();
    }

    public final TextView getDishName() {
        return (TextView) dishNameLazy.getValue();
    }

    public final TextView getDishPrice() {
        return (TextView) dishPriceLazy.getValue();
    }

    public final TextView getDishPricePromotion() {
        return (TextView) dishPricePromotionLazy.getValue();
    }

    public final TextView getLastPurchasedView() {
        return (TextView) lastPurchasedLazy.getValue();
    }

    public final TextView getStockStatus() {
        return (TextView) stockStatusLazy.getValue();
    }

    public final TextView getOutOfStockWarning() {
        return (TextView) outOfStockWarningLazy.getValue();
    }

    public final View getDivider() {
        return (View) dividerLazy.getValue();
    }
}
