/*
 * Wraps one first-order promotion record, which may be null.
 */
package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel

data class MerchantLoShipInfoResponseModel(
    val firstTimesOrderLoshipPromotion: MerchantLoShipInfoModel?
) : BaseModel()
