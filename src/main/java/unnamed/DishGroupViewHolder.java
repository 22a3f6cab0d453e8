package unnamed;

import android.view.View;

import lozi.loship_merchant.R;

/**
 * Holder for one dish card of a group's horizontal row (item_lo_supply_group_dish_horizontal):
 * the views DishCard fills.
 */
public final class DishGroupViewHolder extends DishViewHolder3 {
    public DishCard card;

    public DishGroupViewHolder(View view) {
        super(view);
        selectDishView = view.findViewById(R.id.selectDishView);
        checkView = view.findViewById(R.id.imvDishCheck);
        thumbView = view.findViewById(R.id.imvDishThumb);
        removeView = view.findViewById(R.id.imvDishDiscount);
        addView = view.findViewById(R.id.imvDishNew);
        nameView = view.findViewById(R.id.tvDishName);
        priceView = view.findViewById(R.id.tvDishPrice);
    }
}
