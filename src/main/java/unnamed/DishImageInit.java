package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.ImageView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for SupplyDishViewHolder's dish image. It looks up img_supply_dish, and the
 * result is null if absent.
 */
public final class DishImageInit extends Lambda<ImageView> implements Function0<ImageView> {
    public final View itemView;

    public DishImageInit(View itemView2) {
        super(0);
        this.itemView = itemView2;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView) this.itemView.findViewById(R.id.img_supply_dish);
    }
}
