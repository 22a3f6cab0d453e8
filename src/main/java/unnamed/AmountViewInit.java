/*
 * Zero-argument function that finds the supply dish amount control in a row's item view.
 * SupplyDishViewHolder wraps it in a lazy, so the lookup runs on first access only.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.AddToCartFourStateView;
import kotlin.jvm.functions.Function0;

public final class AmountViewInit extends Lambda<AddToCartFourStateView> implements Function0<AddToCartFourStateView> {
    public final View itemView;

    public AmountViewInit(View itemView2) {
        super(0);
        this.itemView = itemView2;
    }

    @Override
    public final AddToCartFourStateView invoke() {
        return (AddToCartFourStateView) this.itemView.findViewById(R.id.tv_supply_dish_amount);
    }
}
