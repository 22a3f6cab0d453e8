/*
 * Compares PromotionCampaigns by required dish quantity through ComparableUtils.compare; any other
 * element type fails the cast with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import androidx.annotation.NonNull;

import lozi.loship_merchant.models.losupply.PromotionCampaigns;

public final class QuantityComparator<T> implements Comparator<T> {

	@Override
	public int compare(@NonNull T o1, @NonNull T o2) {
		return ComparableUtils.compare(((PromotionCampaigns) o1).getRequireDishQuantity(),
				((PromotionCampaigns) o2).getRequireDishQuantity());
	}

}
