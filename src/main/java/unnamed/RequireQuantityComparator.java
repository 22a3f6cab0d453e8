/*
 * Compares PromotionCampaigns by required dish quantity through ComparableUtils.compare; elements
 * of any other type throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import lozi.loship_merchant.models.losupply.PromotionCampaigns;

public final class RequireQuantityComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparableUtils.compare(((PromotionCampaigns) t).getRequireDishQuantity(), ((PromotionCampaigns) t2).getRequireDishQuantity());
    }
}
