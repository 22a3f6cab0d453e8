/*
 * Orders promotion campaigns ascending by required dish quantity; DishSupplyItem uses it to sort a
 * dish's campaigns before picking the best one.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;

/**
 * The {@link PromotionCampaigns} comparator which sort items by {@link PromotionCampaigns#getRequireDishQuantity()}.
 */
public final class PromotionQuantityComparator<T> implements Comparator {

    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(
                ((PromotionCampaigns) t1).getRequireDishQuantity(),
                ((PromotionCampaigns) t2).getRequireDishQuantity()
        );
    }
}
