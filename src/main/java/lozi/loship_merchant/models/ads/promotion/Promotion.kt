/*
 * A non-null promotion model where every property has a default, so Promotion() can be built
 * without arguments.
 */
package lozi.loship_merchant.models.ads.promotion

import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.defination.PromotionType

/**
 * The defaults make a percent promotion of value 100.0 with a 70000.0 minimum order enforced.
 */
data class Promotion(
    val id: Int = 0,
    val code: String = "",
    val activeTo: String = "",
    val isLimitMinimumOrderValue: Boolean = true,
    val promotionType: PromotionType = PromotionType.PERCENT,
    val minimumUserToApply: Double = 0.0,
    val value: Double = 100.0,
    val minimumOrderValue: Double = 70000.0,
) : BaseModel()
