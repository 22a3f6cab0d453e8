package unnamed;

import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * The LoSupply tab's new items row: shown as the recommended row is
 * (RecommendSupplyAdapter), in a section of its own.
 */
public final class NewLoSupplyAdapter extends RecommendSupplyAdapter {
    public NewLoSupplyAdapter(List<DishModel> dishes, DishSelectionListener listener, Map<Integer, Integer> quantities) {
        super(dishes, listener, quantities);
    }
}
