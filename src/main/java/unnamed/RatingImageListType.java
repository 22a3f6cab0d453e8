/*
 * Captures the generic list element type at runtime so Gson can rebuild rating image lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;

public final class RatingImageListType extends TypeToken<List<? extends MerchantSupplyRatingImageModel>> {
}
