/*
 * Pairs an id and code with a PromotionType and a Float value; all four fields are required.
 */
package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel
import lozi.ship.model.PromotionType

data class MerchantLoShipInfoModel(
        val id: Int,
        val code: String,
        val promotionType: PromotionType,
        val value: Float
) : BaseModel()
