/*
 * Passes the dish list, selection listener and temporary quantity map to RecommendSupplyAdapter
 * and keeps its own references to the same objects.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.losupply.DishModel;

public final class DishListAdapter extends RecommendSupplyAdapter {
    public Map<Integer, Integer> tempQuantities;
    public final List<DishModel> items;
    public final DishSelectionListener listener;

    public DishListAdapter(List<? extends DishModel> lstSupplyItems, DishSelectionListener listener, Map<Integer, Integer> mapTempQty) {
        super(lstSupplyItems, listener, mapTempQty);
        // Unchecked cast of the caller's list; it is stored as is, not copied.
        this.items = (List<DishModel>) lstSupplyItems;
        this.listener = listener;
        this.tempQuantities = mapTempQty;
    }

}
