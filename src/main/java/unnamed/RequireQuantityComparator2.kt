/*
 * Orders promotion campaigns by requireDishQuantity; an argument that is not a PromotionCampaigns
 * throws ClassCastException.
 */
package unnamed

import java.util.Comparator

import lozi.loship_merchant.models.losupply.PromotionCampaigns

class RequireQuantityComparator2 : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return ComparableUtils.compare((o1 as PromotionCampaigns).requireDishQuantity, (o2 as PromotionCampaigns).requireDishQuantity)
    }
}
